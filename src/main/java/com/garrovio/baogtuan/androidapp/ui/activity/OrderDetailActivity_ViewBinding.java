/*
 * Connects OrderDetailActivity's view fields to the views in its layout, routes taps on six views
 * to the activity's one onViewClicked handler, and undoes all of it in unbind. The constructor
 * looks up each id under the source view and stores the typed view on the matching target field.
 * For each tappable view it also keeps that view in a private field here, so unbind can detach the
 * listener later. The base binding is set up first in the constructor and torn down last in
 * unbind. Because target is cleared on the first unbind, a second unbind throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * This field and the five like it below hold each tapped view only so unbind can remove its
   * listener; for back_rl and iv_kefu they are the only reference this binding keeps.
   */
  private View clAddressPartClickView;

  private View btnAddAddressClickView;

  private View btnCopyOrderNumClickView;

  private View btnConfirmReceiveClickView;

  private View backRlClickView;

  private View ivKefuClickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base binding handles the parent class's fields before this class binds its own.
    super(target, source);

    this.target = target;

    // Reused as a scratch holder for each view that gets both a field and a click listener, or
    // only a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    // For views that are both fields and click targets, the untyped lookup comes first and
    // castView follows, so the field and the listener share one view instance; the description
    // string is what the library reports if the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.cl_address_part, "field 'clAddressPart' and method 'onViewClicked'");
    target.clAddressPart = Utils.castView(view, R.id.cl_address_part, "field 'clAddressPart'", ConstraintLayout.class);
    clAddressPartClickView = view;
    // All six listeners pass the tapped view to the same onViewClicked, so the activity must tell
    // them apart by the view's id; the debouncing base class filters rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-listener pattern as the address area, for the add-address button.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    btnAddAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings follow, with no listeners; each required lookup fails if the layout
    // lacks the id or the view has another type.
    target.tvQucanCode = Utils.findRequiredViewAsType(source, R.id.tv_qucan_code, "field 'tvQucanCode'", TextView.class);
    target.ivQucanCode = Utils.findRequiredViewAsType(source, R.id.iv_qucan_code, "field 'ivQucanCode'", ImageView.class);
    target.llQucanPart = Utils.findRequiredViewAsType(source, R.id.ll_qucan_part, "field 'llQucanPart'", LinearLayout.class);
    target.iconStore = Utils.findRequiredViewAsType(source, R.id.icon_store, "field 'iconStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.labelStore = Utils.findRequiredViewAsType(source, R.id.label_store, "field 'labelStore'", TextView.class);
    target.tvStoreName1 = Utils.findRequiredViewAsType(source, R.id.tv_store_name1, "field 'tvStoreName1'", TextView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", RoundCornerImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductKind = Utils.findRequiredViewAsType(source, R.id.tv_product_kind, "field 'tvProductKind'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.clProductPart = Utils.findRequiredViewAsType(source, R.id.cl_product_part, "field 'clProductPart'", ConstraintLayout.class);
    target.labelOrderInfo = Utils.findRequiredViewAsType(source, R.id.label_order_info, "field 'labelOrderInfo'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The copy-order-number button gets both a field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_copy_order_num, "field 'btnCopyOrderNum' and method 'onViewClicked'");
    target.btnCopyOrderNum = Utils.castView(view, R.id.btn_copy_order_num, "field 'btnCopyOrderNum'", TextView.class);
    btnCopyOrderNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.llOrderPayType = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_type, "field 'llOrderPayType'", LinearLayout.class);
    target.tvOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_time, "field 'tvOrderReceiveTime'", TextView.class);
    target.llOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.ll_order_receive_time, "field 'llOrderReceiveTime'", LinearLayout.class);
    target.tvOrderLogisticNum = Utils.findRequiredViewAsType(source, R.id.tv_order_logistic_num, "field 'tvOrderLogisticNum'", TextView.class);
    target.llOrderLogisticNum = Utils.findRequiredViewAsType(source, R.id.ll_order_logistic_num, "field 'llOrderLogisticNum'", LinearLayout.class);
    target.tvStoreActivity = Utils.findRequiredViewAsType(source, R.id.tv_store_activity, "field 'tvStoreActivity'", TextView.class);
    target.llStoreActivity = Utils.findRequiredViewAsType(source, R.id.ll_store_activity, "field 'llStoreActivity'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'llRefundMoney'", LinearLayout.class);
    // The confirm-receive button gets both a field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm_receive, "field 'btnConfirmReceive' and method 'onViewClicked'");
    target.btnConfirmReceive = Utils.castView(view, R.id.btn_confirm_receive, "field 'btnConfirmReceive'", TextView.class);
    btnConfirmReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSaveSuccess = Utils.findRequiredViewAsType(source, R.id.ll_save_success, "field 'llSaveSuccess'", LinearLayout.class);
    // The ids here (tv_commodity_activity, ll_commodity_activity) do not share the field names
    // (tvRecommActivity, llRecommActivity), so renaming either side must keep this pairing.
    target.tvRecommActivity = Utils.findRequiredViewAsType(source, R.id.tv_commodity_activity, "field 'tvRecommActivity'", TextView.class);
    target.llRecommActivity = Utils.findRequiredViewAsType(source, R.id.ll_commodity_activity, "field 'llRecommActivity'", LinearLayout.class);
    target.tvGainCoupon = Utils.findRequiredViewAsType(source, R.id.tv_gain_coupon, "field 'tvGainCoupon'", TextView.class);
    target.llGainCoupon = Utils.findRequiredViewAsType(source, R.id.ll_gain_coupon, "field 'llGainCoupon'", LinearLayout.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.llDiscountAmount = Utils.findRequiredViewAsType(source, R.id.ll_discount_amount, "field 'llDiscountAmount'", LinearLayout.class);
    target.tvGainInfo = Utils.findRequiredViewAsType(source, R.id.tv_gainInfo, "field 'tvGainInfo'", TextView.class);
    target.llGainInfo = Utils.findRequiredViewAsType(source, R.id.ll_gainInfo, "field 'llGainInfo'", LinearLayout.class);
    // back_rl and iv_kefu are bound only for clicks; no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    backRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    ivKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and nulling the field before any other work makes a repeated unbind fail fast
    // with the exception below.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the views; the list mirrors the
    // assignments in the constructor, so a field added there must also be cleared here.
    target.tvTitle = null;
    target.top = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvReceiveAddress = null;
    target.clAddressPart = null;
    target.btnAddAddress = null;
    target.tvQucanCode = null;
    target.ivQucanCode = null;
    target.llQucanPart = null;
    target.iconStore = null;
    target.tvStoreName = null;
    target.labelStore = null;
    target.tvStoreName1 = null;
    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvProductKind = null;
    target.tvProductPrice = null;
    target.tvProductNum = null;
    target.clProductPart = null;
    target.labelOrderInfo = null;
    target.tvOrderNum = null;
    target.btnCopyOrderNum = null;
    target.llOrderNum = null;
    target.tvOrderTime = null;
    target.llOrderTime = null;
    target.tvOrderPayType = null;
    target.llOrderPayType = null;
    target.tvOrderReceiveTime = null;
    target.llOrderReceiveTime = null;
    target.tvOrderLogisticNum = null;
    target.llOrderLogisticNum = null;
    target.tvStoreActivity = null;
    target.llStoreActivity = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;
    target.tvRefundMoney = null;
    target.llRefundMoney = null;
    target.btnConfirmReceive = null;
    target.llSaveSuccess = null;
    target.tvRecommActivity = null;
    target.llRecommActivity = null;
    target.tvGainCoupon = null;
    target.llGainCoupon = null;
    target.tvDiscountAmount = null;
    target.llDiscountAmount = null;
    target.tvGainInfo = null;
    target.llGainInfo = null;

    // Each anonymous listener holds the target activity, so removing it from the view breaks that
    // reference before the view field is dropped.
    clAddressPartClickView.setOnClickListener(null);
    clAddressPartClickView = null;
    btnAddAddressClickView.setOnClickListener(null);
    btnAddAddressClickView = null;
    btnCopyOrderNumClickView.setOnClickListener(null);
    btnCopyOrderNumClickView = null;
    btnConfirmReceiveClickView.setOnClickListener(null);
    btnConfirmReceiveClickView = null;
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
    ivKefuClickView.setOnClickListener(null);
    ivKefuClickView = null;

    // Runs last, mirroring the constructor's order; the CallSuper annotation requires subclasses
    // to call it.
    super.unbind();
  }
}
