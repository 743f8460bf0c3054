/*
 * Binds the order-creation screen's views into the activity's fields and sends clicks on eight of
 * those views to its single OnClick method, then undoes all of this in unbind. The constructor
 * looks up each id under a root view, casts it and stores it in the target's package-visible
 * fields. For each clickable view it also keeps the view in a private field and attaches a
 * debounced listener. Three-view groups are gathered into lists. unbind may run only once after
 * construction: it nulls every target field, detaches each stored listener and then lets the base
 * binding clear its own part.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;

public class CreateOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how unbind detects a second
   * call.
   */
  private CreateOrderActivity target;

  /**
   * Each view that gets a click listener is kept in one of these fields so unbind can remove that
   * listener later.
   */
  private View shopNameBoundView;

  private View reduceBoundView;

  private View plusBoundView;

  private View protocolBoundView;

  private View confirmBoundView;

  private View couponsBoundView;

  /**
   * The back view and the shop-activity-info view have no field on the activity, so these two
   * fields exist only to detach their listeners.
   */
  private View backBoundView;

  private View shopActivityInfoBoundView;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    // The base binding runs first with the same target and root, so its views are bound before
    // this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type. The quoted description string is used only in that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    // One scratch variable is reused for each clickable view across its lookup, cast and listener
    // attachment.
    View view;
    // Clickable views are first fetched as a plain View so that the same instance can be cast into
    // the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.activity_create_order_product_shop_name, "field 'tvShopName' and method 'OnClick'");
    target.tvShopName = Utils.castView(view, R.id.activity_create_order_product_shop_name, "field 'tvShopName'", TextView.class);
    shopNameBoundView = view;
    // DebouncingOnClickListener drops extra taps that arrive before its posted reset runs, so a
    // quick double tap produces one OnClick. Every listener here forwards to target.OnClick, which
    // must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_shop_icon, "field 'shopIcon'", ImageView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_product_img, "field 'productImg'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_product_desc, "field 'productTitle'", TextView.class);
    target.productKind = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_product_kind, "field 'productKind'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_product_price_unit, "field 'productUnit'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_product_price, "field 'productPrice'", TextView.class);
    target.productOther = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_product_other, "field 'productOther'", TextView.class);
    target.specialll = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_special_ll, "field 'specialll'", LinearLayout.class);
    target.specialFuli = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_ll_fuli, "field 'specialFuli'", LinearLayout.class);
    target.specialRl = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_special_rl, "field 'specialRl'", RelativeLayout.class);
    // The reduce and plus buttons are bound the same way. The view passed to OnClick is the tapped
    // ImageView, so its id alone tells the two apart.
    view = Utils.findRequiredView(source, R.id.activity_create_order_product_num_reduce, "field 'reduceBtn' and method 'OnClick'");
    target.reduceBtn = Utils.castView(view, R.id.activity_create_order_product_num_reduce, "field 'reduceBtn'", ImageView.class);
    reduceBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_create_order_product_num_plus, "field 'plusBtn' and method 'OnClick'");
    target.plusBtn = Utils.castView(view, R.id.activity_create_order_product_num_plus, "field 'plusBtn'", ImageView.class);
    plusBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.countText = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_product_num, "field 'countText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_product_price_original, "field 'originalPriceText'", TextView.class);
    target.commodityActivityText = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_commodity_activity_info, "field 'commodityActivityText'", TextView.class);
    // tv_integral_h5 fills the tvProtocol field and is also routed to OnClick.
    view = Utils.findRequiredView(source, R.id.tv_integral_h5, "field 'tvProtocol' and method 'OnClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_integral_h5, "field 'tvProtocol'", TextView.class);
    protocolBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNoBalance = Utils.findRequiredViewAsType(source, R.id.activity_create_order_insufficient_balance, "field 'tvNoBalance'", TextView.class);
    // The pay button is a TextView bound through btn_pay. Debouncing keeps a rapid double tap on
    // it from calling OnClick twice in a row.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'confirmBtn' and method 'OnClick'");
    target.confirmBtn = Utils.castView(view, R.id.btn_pay, "field 'confirmBtn'", TextView.class);
    confirmBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.activity_create_order_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvPriceDiscount = Utils.findRequiredViewAsType(source, R.id.activity_create_order_price_discount, "field 'tvPriceDiscount'", TextView.class);
    target.shopActivityRl = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_commodity_shop_activity, "field 'shopActivityRl'", RelativeLayout.class);
    target.activityRl = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_commodity_activity, "field 'activityRl'", RelativeLayout.class);
    target.discountRl = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_discount, "field 'discountRl'", RelativeLayout.class);
    target.limitRl = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_limit, "field 'limitRl'", RelativeLayout.class);
    target.giveAwayRl = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_give_away, "field 'giveAwayRl'", RelativeLayout.class);
    // The listener sits on the coupons LinearLayout itself, so OnClick receives that layout and
    // its id, not the id of one of its children.
    view = Utils.findRequiredView(source, R.id.activity_create_order_additional_coupons_layout, "field 'couponsBg' and method 'OnClick'");
    target.couponsBg = Utils.castView(view, R.id.activity_create_order_additional_coupons_layout, "field 'couponsBg'", LinearLayout.class);
    couponsBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.couponsImg = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_coupons_info_img, "field 'couponsImg'", ImageView.class);
    target.couponsArrow = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_coupons_info_arrow, "field 'couponsArrow'", TextView.class);
    target.couponsInfo = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_coupons_info, "field 'couponsInfo'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_discount_info, "field 'tvDiscount'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_limit_info, "field 'tvLimit'", TextView.class);
    target.tvGiveAway = Utils.findRequiredViewAsType(source, R.id.activity_create_order_additional_give_away_info, "field 'tvGiveAway'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tv_tips_order, "field 'tips'", TextView.class);
    // This is a listener-only binding: the activity keeps no reference to this view, only the
    // click routing.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The shop-activity-info view is likewise bound only for clicks. It is a different id from
    // shopActivityRl, which is bound as a plain field above.
    view = Utils.findRequiredView(source, R.id.activity_create_order_additional_commodity_shop_activity_info, "method 'OnClick'");
    shopActivityInfoBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // listFilteringNull drops null entries, but each required lookup throws instead of returning
    // null. The list therefore always holds all three labels in argument order, with label1 at
    // index 0.
    target.productLabels = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_label1, "field 'productLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_label2, "field 'productLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_label3, "field 'productLabels'", TextView.class));
    // productFulis, productFuliDes and productFulill are each built in the same id-suffix order
    // (jifen, youhui, huodong). One index therefore picks the matching title, text and layout
    // across the three lists.
    target.productFulis = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_jifen_title, "field 'productFulis'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_youhui_title, "field 'productFulis'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_huodong_title, "field 'productFulis'", TextView.class));
    target.productFuliDes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_jifen_txt, "field 'productFuliDes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_youhui_txt, "field 'productFuliDes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_huodong_txt, "field 'productFuliDes'", TextView.class));
    target.productFulill = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_ll_fuli_jifen, "field 'productFulill'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_ll_fuli_youhui, "field 'productFulill'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.activity_create_order_product_ll_fuli_huodong, "field 'productFulill'", LinearLayout.class));
  }

  /**
   * unbind reads target and then clears it before doing anything else, so a second call hits the
   * null check and throws IllegalStateException instead of running twice.
   */
  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field and list on the activity is null, so activity code that runs
    // after unbind must not touch them.
    target.titleText = null;
    target.tvShopName = null;
    target.shopIcon = null;
    target.productImg = null;
    target.productTitle = null;
    target.productKind = null;
    target.productUnit = null;
    target.productPrice = null;
    target.productOther = null;
    target.specialll = null;
    target.specialFuli = null;
    target.specialRl = null;
    target.reduceBtn = null;
    target.plusBtn = null;
    target.countText = null;
    target.originalPriceText = null;
    target.commodityActivityText = null;
    target.tvProtocol = null;
    target.tvNoBalance = null;
    target.confirmBtn = null;
    target.tvPriceTotal = null;
    target.tvPriceDiscount = null;
    target.shopActivityRl = null;
    target.activityRl = null;
    target.discountRl = null;
    target.limitRl = null;
    target.giveAwayRl = null;
    target.couponsBg = null;
    target.couponsImg = null;
    target.couponsArrow = null;
    target.couponsInfo = null;
    target.tvDiscount = null;
    target.tvLimit = null;
    target.tvGiveAway = null;
    target.tips = null;
    target.productLabels = null;
    target.productFulis = null;
    target.productFuliDes = null;
    target.productFulill = null;

    // Clearing each listener removes the anonymous listener's reference to the activity, so a view
    // that outlives this binding does not keep the activity reachable.
    shopNameBoundView.setOnClickListener(null);
    shopNameBoundView = null;
    reduceBoundView.setOnClickListener(null);
    reduceBoundView = null;
    plusBoundView.setOnClickListener(null);
    plusBoundView = null;
    protocolBoundView.setOnClickListener(null);
    protocolBoundView = null;
    confirmBoundView.setOnClickListener(null);
    confirmBoundView = null;
    couponsBoundView.setOnClickListener(null);
    couponsBoundView = null;
    backBoundView.setOnClickListener(null);
    backBoundView = null;
    shopActivityInfoBoundView.setOnClickListener(null);
    shopActivityInfoBoundView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
