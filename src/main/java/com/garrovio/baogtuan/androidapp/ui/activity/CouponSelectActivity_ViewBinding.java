/*
 * Connects CouponSelectActivity's annotated fields and its OnClick handler to views in the
 * inflated layout, and reverses that in unbind. The constructor must run after the content view is
 * set, because each lookup is required and fails when a view is missing or has the wrong type.
 * unbind may then run only once.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class CouponSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponSelectActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed on this view.
   */
  private View backRl;

  private View btnSelectConfirm;

  @UiThread
  public CouponSelectActivity_ViewBinding(CouponSelectActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'pageTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.view_title_right_text, "field 'rightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_coupon_select_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.activity_coupon_select_list_discount, "field 'tvDiscount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.activity_coupon_select_list_count, "field 'tvCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backRl = view;
    // Both buttons route to the single OnClick, which switches on the view id. The debouncing
    // listener keeps a rapid double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_confirm, "method 'OnClick'");
    btnSelectConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponSelectActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.rightText = null;
    target.recyclerView = null;
    target.tvDiscount = null;
    target.tvCount = null;

    // Removing the listeners means these views no longer hold references to the activity after
    // unbinding.
    backRl.setOnClickListener(null);
    backRl = null;
    btnSelectConfirm.setOnClickListener(null);
    btnSelectConfirm = null;

    super.unbind();
  }
}
