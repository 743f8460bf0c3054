/*
 * Looks up every view the fee-purchase screen needs inside a root view, stores them in the target
 * activity's fields, and routes taps on seven of those views to the activity's single OnClick
 * method. The constructor does all lookups and listener wiring at once on the UI thread. unbind
 * reverses it: it nulls the target's view fields, removes each listener it installed, then hands
 * off to the base binding. Clickable views are also kept in this object's own fields, because
 * unbind needs them after the target's fields are gone and three of them have no target field at
 * all.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class BuyInternetFeeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private BuyInternetFeeActivity target;

  /**
   * Each view field here holds one view whose click listener this object installed, so unbind can
   * detach it later.
   */
  private View view7f080058;

  private View view7f080142;

  private View view7f0801d5;

  private View view7f0801e9;

  private View view7f080108;

  private View view7f08031a;

  private View view7f080463;

  @UiThread
  public BuyInternetFeeActivity_ViewBinding(BuyInternetFeeActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyInternetFeeActivity_ViewBinding(final BuyInternetFeeActivity target, View source) {
    // Hands the same target and root to the base binding before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another type, so a layout change fails here at bind time rather
    // than later as a null field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_shop_name_text, "field 'titleText'", TextView.class);
    target.buyRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_buy_internet_fee_list_recyclerView, "field 'buyRecyclerView'", RecyclerView.class);
    target.tbAmountText = Utils.findRequiredViewAsType(source, R.id.tv_fee_tb, "field 'tbAmountText'", TextView.class);
    target.feeAmountText = Utils.findRequiredViewAsType(source, R.id.tv_fee_money, "field 'feeAmountText'", TextView.class);
    // A clickable view is fetched once untyped and then cast for the field, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.activity_buy_internet_fee_btn, "field 'buyBtn' and method 'OnClick'");
    target.buyBtn = Utils.castView(view, R.id.activity_buy_internet_fee_btn, "field 'buyBtn'", TextView.class);
    view7f080058 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call; OnClick receives the
    // tapped view and must tell the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_checkbox, "field 'agreeImg' and method 'OnClick'");
    target.agreeImg = Utils.castView(view, R.id.btn_checkbox, "field 'agreeImg'", ImageView.class);
    view7f080142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.locationError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'locationError'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pay, "field 'bottomView'", LinearLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.rl_buy_amount, "field 'amountView'", RelativeLayout.class);
    target.feeTips = Utils.findRequiredViewAsType(source, R.id.tv_fee_tips, "field 'feeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_rl, "field 'rlDiscount' and method 'OnClick'");
    target.rlDiscount = Utils.castView(view, R.id.discount_rl, "field 'rlDiscount'", RelativeLayout.class);
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_guide_rl, "field 'guideAll' and method 'OnClick'");
    target.guideAll = Utils.castView(view, R.id.fee_guide_rl, "field 'guideAll'", RelativeLayout.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.guideTips = Utils.findRequiredViewAsType(source, R.id.fee_guide_tips, "field 'guideTips'", TextView.class);
    target.guideBtn = Utils.findRequiredViewAsType(source, R.id.fee_guide_btn, "field 'guideBtn'", ImageView.class);
    // guideTop is bound as a plain View, so any view type under that id is accepted.
    target.guideTop = Utils.findRequiredView(source, R.id.guide_status_bar_view, "field 'guideTop'");
    target.guideItem = Utils.findRequiredViewAsType(source, R.id.fee_item_img, "field 'guideItem'", ImageView.class);
    // back_rl, more_rl and tv_integral_h5 only get a listener and no target field; the field kept
    // here is the sole reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_rl, "method 'OnClick'");
    view7f08031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_h5, "method 'OnClick'");
    view7f080463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyInternetFeeActivity target = this.target;
    // A second unbind call fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree; activity code that
    // runs after unbind sees nulls.
    target.titleText = null;
    target.buyRecyclerView = null;
    target.tbAmountText = null;
    target.feeAmountText = null;
    target.buyBtn = null;
    target.agreeImg = null;
    target.locationError = null;
    target.bottomView = null;
    target.amountView = null;
    target.feeTips = null;
    target.rlDiscount = null;
    target.guideAll = null;
    target.guideTips = null;
    target.guideBtn = null;
    target.guideTop = null;
    target.guideItem = null;

    // Each listener is removed before its reference is dropped so the view no longer holds a
    // callback into the released activity.
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f08031a.setOnClickListener(null);
    view7f08031a = null;
    view7f080463.setOnClickListener(null);
    view7f080463 = null;

    // Base teardown runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
