/*
 * Looks up the views of a home-screen fragment's layout by resource id, stores them into the
 * fragment's fields, and attaches click handlers that all forward to the fragment's single
 * onViewClicked method. The constructor runs the parent binding first, then assigns single views,
 * then gathers groups of sibling views into lists. Unbind reverses this: it nulls the fragment's
 * fields, detaches every listener this class attached, and finally calls the parent's unbind. The
 * instance holds the fragment and each clickable view until unbind, which can succeed only once;
 * after it, the fragment's bound fields are null.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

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
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.ViewPagerSwipeRefreshLayout;
import com.garrovio.baogtuan.androidapp.widget.banner.Banner;
import com.garrovio.baogtuan.androidapp.widget.scrollview.ObservableNestedScrollView;

/**
 * Binding for one fragment instance. It owns the click listeners it installs and is the only
 * holder of the clickable views that have no matching fragment field.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private HomeFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each is assigned once in the
   * constructor and nulled in unbind.
   */
  private View intenetFreeView;
  private View feeRestView;
  private View playPrizeView;
  private View outPlayView;
  private View getIntegralView;
  private View inviteView;
  private View gameView;
  private View rechargeView;
  private View btnExchangeView;
  private View moreShopView;
  private View btnMoreFoodView;
  private View newUserOneCommodityView;
  private View newUserTwoCommodityView;
  private View limitOneCommodityView;
  private View limitTwoCommodityView;

  /**
   * Runs on the main thread because it touches views and attaches listeners. If an id below is
   * missing from source, or its view has another class than the one requested, the lookup throws
   * IllegalStateException carrying the quoted description. Construction then stops part way,
   * leaving the fragment with only the fields bound so far.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The parent binding runs first, so whatever it binds on the fragment is already set before
    // any field here is assigned.
    super(target, source);

    // Kept so unbind can later clear the same fragment's fields.
    this.target = target;

    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scroll_view, "field 'homeScrollView'", ObservableNestedScrollView.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", Banner.class);
    // Reused temporary for each clickable view. It is cast into a fragment field where one exists
    // and stored in a field of this class before the next lookup overwrites it.
    View view;
    // The lookup and the cast are split so the untyped view can be kept for listener removal while
    // the fragment gets the typed RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_intenet_free, "field 'llIntenetFree' and method 'onViewClicked'");
    target.llIntenetFree = Utils.castView(view, R.id.ll_intenet_free, "field 'llIntenetFree'", RelativeLayout.class);
    intenetFreeView = view;
    // The debouncing listener drops a click that arrives while a previous debounced click, from
    // this or any other such listener, has not yet been released on the main thread. A fast double
    // tap therefore yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the fragment's one handler tells the
        // sources apart by the view; a tap on ll_game, for example, arrives with the view whose id
        // is R.id.ll_game.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fee_rest, "field 'llFeeRest' and method 'onViewClicked'");
    target.llFeeRest = Utils.castView(view, R.id.ll_fee_rest, "field 'llFeeRest'", RelativeLayout.class);
    feeRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_prize, "field 'llPlayPrize' and method 'onViewClicked'");
    target.llPlayPrize = Utils.castView(view, R.id.ll_play_prize, "field 'llPlayPrize'", RelativeLayout.class);
    playPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_play, "field 'llOutPlay' and method 'onViewClicked'");
    target.llOutPlay = Utils.castView(view, R.id.ll_out_play, "field 'llOutPlay'", RelativeLayout.class);
    outPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_integral, "field 'llGetIntegral' and method 'onViewClicked'");
    target.llGetIntegral = Utils.castView(view, R.id.ll_get_integral, "field 'llGetIntegral'", RelativeLayout.class);
    getIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", RelativeLayout.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'llGame' and method 'onViewClicked'");
    target.llGame = Utils.castView(view, R.id.ll_game, "field 'llGame'", RelativeLayout.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", RelativeLayout.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are bound by type with no listener, so unbind just nulls them on
    // the fragment.
    target.rlOnSaleProduct = Utils.findRequiredViewAsType(source, R.id.rl_on_sale_product, "field 'rlOnSaleProduct'", RelativeLayout.class);
    target.tvExchangeTargetName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_target_name, "field 'tvExchangeTargetName'", TextView.class);
    target.tvExchangeTarget = Utils.findRequiredViewAsType(source, R.id.tv_exchange_target, "field 'tvExchangeTarget'", TextView.class);
    target.imgExchangeTarget = Utils.findRequiredViewAsType(source, R.id.img_exchange_target, "field 'imgExchangeTarget'", ImageView.class);
    target.rlNewUserProduct = Utils.findRequiredViewAsType(source, R.id.rl_home_new_user_layout, "field 'rlNewUserProduct'", LinearLayout.class);
    target.rlLimitTimeProduct = Utils.findRequiredViewAsType(source, R.id.rl_home_limit_time_layout, "field 'rlLimitTimeProduct'", LinearLayout.class);
    // The fragment field tvGpsAddress is filled from the view with id view_title_text, so changing
    // that id in the layout changes which text view the fragment writes to.
    target.tvGpsAddress = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'tvGpsAddress'", TextView.class);
    target.iconMoreShop = Utils.findRequiredViewAsType(source, R.id.more_shop_icon, "field 'iconMoreShop'", ImageView.class);
    // ivNetSet is bound as a TextView, so the layout's iv_net_set view must be a TextView or
    // binding throws.
    target.ivNetSet = Utils.findRequiredViewAsType(source, R.id.iv_net_set, "field 'ivNetSet'", TextView.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'loadingTv'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", ViewPagerSwipeRefreshLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_1_tag, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_2_tag, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_3_tag, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_4_tag, "field 'tvTag4'", TextView.class);
    target.tvTag5 = Utils.findRequiredViewAsType(source, R.id.tv_5_tag, "field 'tvTag5'", TextView.class);
    target.tvTag6 = Utils.findRequiredViewAsType(source, R.id.tv_6_tag, "field 'tvTag6'", TextView.class);
    target.tvTag7 = Utils.findRequiredViewAsType(source, R.id.tv_7_tag, "field 'tvTag7'", TextView.class);
    target.tvTag8 = Utils.findRequiredViewAsType(source, R.id.tv_8_tag, "field 'tvTag8'", TextView.class);
    // productList is bound as a plain RecyclerView; this binding sets no adapter or layout manager
    // on it.
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    // These clickable views have no fragment field. Only this class holds them, and the fragment
    // sees them solely as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_shop_rl, "method 'onViewClicked'");
    moreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_food, "method 'onViewClicked'");
    btnMoreFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four commodity cells route to the same onViewClicked as the rest; their child image,
    // price and unit views are gathered into the lists below.
    view = Utils.findRequiredView(source, R.id.fragement_new_user_one_commodity_layout, "method 'onViewClicked'");
    newUserOneCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragement_new_user_two_commodity_layout, "method 'onViewClicked'");
    newUserTwoCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragement_limit_one_commodity_layout, "method 'onViewClicked'");
    limitOneCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragement_limit_two_commodity_layout, "method 'onViewClicked'");
    limitTwoCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each list holds the views in argument order, item one first and item two second. Index 0 of
    // newUserImgs, newUserPrices, newUserUnits and newUserHots therefore all belong to the first
    // new-user cell. A required lookup throws rather than returning null, so the null filter
    // removes nothing here and each list has exactly two entries.
    target.newUserImgs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_new_user_one_commodity_img, "field 'newUserImgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.fragement_new_user_two_commodity_img, "field 'newUserImgs'", ImageView.class));
    target.newUserPrices = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_new_user_one_commodity_price, "field 'newUserPrices'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_new_user_two_commodity_price, "field 'newUserPrices'", TextView.class));
    target.newUserUnits = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_new_user_one_commodity_unit, "field 'newUserUnits'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_new_user_two_commodity_unit, "field 'newUserUnits'", TextView.class));
    target.newUserHots = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_new_user_one_commodity_hot, "field 'newUserHots'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.fragement_new_user_two_commodity_hot, "field 'newUserHots'", ImageView.class));
    // The limit lists follow the same pairing: limitPrices.get(1) and limitOriginalPrices.get(1),
    // for example, are the two price views of the second limit cell.
    target.limitImgs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_commodity_img, "field 'limitImgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_commodity_img, "field 'limitImgs'", ImageView.class));
    target.limitPrices = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_commodity_price, "field 'limitPrices'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_commodity_price, "field 'limitPrices'", TextView.class));
    target.limitUnits = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_commodity_unit, "field 'limitUnits'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_commodity_unit, "field 'limitUnits'", TextView.class));
    target.limitOriginalPrices = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_commodity_original_price, "field 'limitOriginalPrices'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_commodity_original_price, "field 'limitOriginalPrices'", TextView.class));
    target.limitHots = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_commodity_hot, "field 'limitHots'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_commodity_hot, "field 'limitHots'", ImageView.class));
    // limitTimes holds the two timing containers, so hiding index 0 hides the whole timer row of
    // the first limit cell.
    target.limitTimes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_timing_layout, "field 'limitTimes'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_timing_layout, "field 'limitTimes'", LinearLayout.class));
    // Three-entry lists: index 0 is the view with the h id, 1 the m id and 2 the s id, for the
    // first limit cell here and the second in limitTwoTimes.
    target.limitOneTimes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_time_h_one, "field 'limitOneTimes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_time_m_one, "field 'limitOneTimes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_one_time_s_one, "field 'limitOneTimes'", TextView.class));
    target.limitTwoTimes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_time_h_two, "field 'limitTwoTimes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_time_m_two, "field 'limitTwoTimes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragement_limit_two_time_s_two, "field 'limitTwoTimes'", TextView.class));
  }

  /**
   * Releases this binding. A second call throws IllegalStateException because the first call
   * nulled the target.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the fragment's fields are reset
    // through it.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets means a repeated call always fails at the check
    // above.
    this.target = null;

    // Every fragment field set by the constructor is nulled, including the lists, so the fragment
    // no longer references the layout's views after unbind.
    target.homeScrollView = null;
    target.bannerImg = null;
    target.llIntenetFree = null;
    target.llFeeRest = null;
    target.llPlayPrize = null;
    target.llOutPlay = null;
    target.llGetIntegral = null;
    target.llInvite = null;
    target.llGame = null;
    target.llRecharge = null;
    target.rlOnSaleProduct = null;
    target.tvExchangeTargetName = null;
    target.tvExchangeTarget = null;
    target.imgExchangeTarget = null;
    target.rlNewUserProduct = null;
    target.rlLimitTimeProduct = null;
    target.tvGpsAddress = null;
    target.iconMoreShop = null;
    target.ivNetSet = null;
    target.loadingTv = null;
    target.swipeLayout = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.tvTag5 = null;
    target.tvTag6 = null;
    target.tvTag7 = null;
    target.tvTag8 = null;
    target.productList = null;
    target.newUserImgs = null;
    target.newUserPrices = null;
    target.newUserUnits = null;
    target.newUserHots = null;
    target.limitImgs = null;
    target.limitPrices = null;
    target.limitUnits = null;
    target.limitOriginalPrices = null;
    target.limitHots = null;
    target.limitTimes = null;
    target.limitOneTimes = null;
    target.limitTwoTimes = null;

    // Each listener is detached before the reference is dropped. Otherwise the view would keep the
    // anonymous listener, which still refers back to the fragment through the captured target.
    intenetFreeView.setOnClickListener(null);
    intenetFreeView = null;
    feeRestView.setOnClickListener(null);
    feeRestView = null;
    playPrizeView.setOnClickListener(null);
    playPrizeView = null;
    outPlayView.setOnClickListener(null);
    outPlayView = null;
    getIntegralView.setOnClickListener(null);
    getIntegralView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    moreShopView.setOnClickListener(null);
    moreShopView = null;
    btnMoreFoodView.setOnClickListener(null);
    btnMoreFoodView = null;
    newUserOneCommodityView.setOnClickListener(null);
    newUserOneCommodityView = null;
    newUserTwoCommodityView.setOnClickListener(null);
    newUserTwoCommodityView = null;
    limitOneCommodityView.setOnClickListener(null);
    limitOneCommodityView = null;
    limitTwoCommodityView.setOnClickListener(null);
    limitTwoCommodityView = null;

    // The parent's unbind runs last, the reverse of the constructor, where the parent bound first.
    super.unbind();
  }
}
