/*
 * Binds the eleven display fields of CouponOrderDetailActivity to their views and sends clicks on
 * the back button, the customer-service icon and the copy button to onViewClicked. Each view is
 * looked up by id under the given root and assigned to the activity's field. Each clickable view
 * is kept in a private field so unbind can remove its listener. unbind clears the fields and
 * listeners, then calls the base binding, and throws IllegalStateException if it is called a
 * second time.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class CouponOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private CouponOrderDetailActivity target;

  private View view7f080108;

  private View view7f0802af;

  private View view7f080148;

  @UiThread
  public CouponOrderDetailActivity_ViewBinding(CouponOrderDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponOrderDetailActivity_ViewBinding(final CouponOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is missing or the view is not of
    // the declared type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.labelStore = Utils.findRequiredViewAsType(source, R.id.label_store, "field 'labelStore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.couponPart = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_info_layout, "field 'couponPart'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_time, "field 'tvOrderReceiveTime'", TextView.class);
    // The three click targets are not fields of the activity; they are looked up only to attach
    // listeners and are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    view7f080108 = view;
    // Each debouncing listener forwards to the same onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_order_num, "method 'onViewClicked'");
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.tvTitle = null;
    target.labelStore = null;
    target.tvStoreName = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductNum = null;
    target.couponPart = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderPayType = null;
    target.tvOrderReceiveTime = null;

    // The listeners are removed so these views no longer call into the activity after unbinding.
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;

    // The base binding is cleared only after this class's own state.
    super.unbind();
  }
}
