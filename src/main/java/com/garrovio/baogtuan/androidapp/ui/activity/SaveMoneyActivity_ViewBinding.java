/*
 * Binds the indicator and pager into the activity's fields and sends clicks on the back area, the
 * order button and the recharge button to the activity's one onClick, which tells them apart by
 * view id. Each clickable view is kept in its own field so unbind can take its listener off;
 * unbind then clears the fields and throws on a repeat call.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaveMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaveMoneyActivity target;

  private View view7f0902d9;

  private View view7f0901b1;

  private View view7f0901b0;

  @UiThread
  public SaveMoneyActivity_ViewBinding(SaveMoneyActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMoneyActivity_ViewBinding(final SaveMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // All three clickable views share one handler, so the activity's switch on view id must cover
    // each id bound here.
    view7f0902d9 = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    view7f0902d9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup fails if the id is missing from the layout, rather than leaving the field null.
    view7f0901b1 = Utils.findRequiredView(source, R.id.activity_save_money_order, "method 'onClick'");
    view7f0901b1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0901b0 = Utils.findRequiredView(source, R.id.activity_save_money_recharge, "method 'onClick'");
    view7f0901b0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveMoneyActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    // Each listener is removed so no view keeps a reference to the activity after unbinding.
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;

    super.unbind();
  }
}
