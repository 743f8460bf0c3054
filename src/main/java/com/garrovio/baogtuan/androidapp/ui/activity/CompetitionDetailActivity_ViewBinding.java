/*
 * Binds the match-room screen's title bar, tab indicator and pager views from a root view into the
 * activity's fields, and sends taps on the back and share views to its onViewClicked handler.
 * unbind clears those fields, removes the two listeners it added, then runs the base teardown;
 * calling it a second time throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CompetitionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompetitionDetailActivity target;

  private View view7f080108;

  private View view7f0804b7;

  @UiThread
  public CompetitionDetailActivity_ViewBinding(CompetitionDetailActivity target) {
    // Uses the decor view as root, so the ids must be inside the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionDetailActivity_ViewBinding(final CompetitionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup supplies both the backRl field and the listener, and the view is also kept here
    // so unbind can detach the listener after the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f0804b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // A missing id or a wrong view type for any of these throws at bind time with the quoted field
    // name in the message.
    target.competitionViewpager = Utils.findRequiredViewAsType(source, R.id.competition_viewpager, "field 'competitionViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompetitionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.top = null;
    target.magicIndicator = null;
    target.competitionViewpager = null;

    // Each listener is removed before its reference is dropped so neither view keeps a callback
    // into the released activity.
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f0804b7.setOnClickListener(null);
    view7f0804b7 = null;

    super.unbind();
  }
}
