/*
 * Fills RechargeSuccessActivity's four view fields and sends clicks on the right title text and
 * the shop and fee buttons to its OnClick; unbind reverses both. Lookups run under the given root,
 * and a missing id or a wrong type throws during construction.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class RechargeSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeSuccessActivity target;

  private View rightTextView;
  private View shopBtnView;
  private View feeBtnView;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    // backBtn is bound only as a field with no listener; the activity just hides it.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backBtn'", RelativeLayout.class);
    // This view is both the rightText field and a click source, so it is found once and then
    // type-checked by castView.
    view = Utils.findRequiredView(source, R.id.view_title_right_text, "field 'rightText' and method 'OnClick'");
    target.rightText = Utils.castView(view, R.id.view_title_right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.amountText = Utils.findRequiredViewAsType(source, R.id.activity_recharge_success_amount, "field 'amountText'", TextView.class);
    // The shop and fee buttons have no field, so shopBtnView and feeBtnView are the only
    // references that let unbind reach them.
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "method 'OnClick'");
    shopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_fee, "method 'OnClick'");
    feeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backBtn = null;
    target.rightText = null;
    target.amountText = null;

    // Each listener is removed so that no later click can call OnClick on the released activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    feeBtnView.setOnClickListener(null);
    feeBtnView = null;

    super.unbind();
  }
}
