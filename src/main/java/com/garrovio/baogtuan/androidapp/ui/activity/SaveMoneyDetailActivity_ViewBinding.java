/*
 * Connects the save-money detail screen's layout views to fields on SaveMoneyDetailActivity and
 * sends clicks on four views to its onClick, using ButterKnife's lookup helpers, which throw if a
 * required id is absent. The constructor must run after the activity's content view exists, since
 * every view is searched for under the given root. unbind reverses the work and may run only once
 * per binding; a second call throws.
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
import com.garrovio.baogtuan.androidapp.widget.CirclePercentView;

public class SaveMoneyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private SaveMoneyDetailActivity target;

  /**
   * These click-target references are held apart from the activity fields so unbind can detach
   * listeners, including back_rl, which has no field of its own.
   */
  private View agreeImgView;
  private View confirmBtnView;
  private View tvProtocolView;
  private View backRlView;

  @UiThread
  public SaveMoneyDetailActivity_ViewBinding(SaveMoneyDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMoneyDetailActivity_ViewBinding(final SaveMoneyDetailActivity target, View source) {
    // The base binding runs first and binds whatever fields the base activity declares.
    super(target, source);

    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_save_money_detail_contant_layout, "field 'infoLinearLayout'", LinearLayout.class);
    View view;
    // The description names both the field and the handler, so a missing id produces an error
    // message that points at both uses.
    view = Utils.findRequiredView(source, R.id.btn_checkbox, "field 'agreeImg' and method 'onClick'");
    target.agreeImg = Utils.castView(view, R.id.btn_checkbox, "field 'agreeImg'", ImageView.class);
    agreeImgView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding the click to the
    // activity's single onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_save_money_detail_user_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.activity_save_money_detail_user_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailFlag = Utils.findRequiredViewAsType(source, R.id.activity_save_money_detail_flag, "field 'detailFlag'", ImageView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_view_save_money_detail_title, "field 'detailTitle'", TextView.class);
    target.detailAmount = Utils.findRequiredViewAsType(source, R.id.item_view_save_money_detail_amount, "field 'detailAmount'", TextView.class);
    target.detailUnit = Utils.findRequiredViewAsType(source, R.id.item_view_save_money_detail_unit, "field 'detailUnit'", TextView.class);
    target.timingLayout = Utils.findRequiredViewAsType(source, R.id.item_view_save_money_detail_timing_layout, "field 'timingLayout'", LinearLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.item_view_save_money_detail_balance_layout, "field 'balanceLayout'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.item_view_save_money_detail_balance, "field 'tvBalance'", TextView.class);
    target.overTime = Utils.findRequiredViewAsType(source, R.id.activity_save_money_detail_over_time, "field 'overTime'", TextView.class);
    target.detailRule = Utils.findRequiredViewAsType(source, R.id.activity_save_money_detail_rule, "field 'detailRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_h5, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_integral_h5, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circlePercentView = Utils.findRequiredViewAsType(source, R.id.item_view_save_money_detail_balance_view, "field 'circlePercentView'", CirclePercentView.class);
    // back_rl is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list holds the hour, minute and second views in that order. Each lookup throws on a
    // missing id, so in practice the list always has three entries.
    target.limitOneTimes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_view_save_money_time_h, "field 'limitOneTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.item_view_save_money_time_m, "field 'limitOneTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.item_view_save_money_time_s, "field 'limitOneTimes'", TextView.class));
  }

  @Override
  public void unbind() {
    SaveMoneyDetailActivity target = this.target;
    // Guards against a double unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.infoLinearLayout = null;
    target.agreeImg = null;
    target.confirmBtn = null;
    target.detailFlag = null;
    target.detailTitle = null;
    target.detailAmount = null;
    target.detailUnit = null;
    target.timingLayout = null;
    target.balanceLayout = null;
    target.tvBalance = null;
    target.overTime = null;
    target.detailRule = null;
    target.tvProtocol = null;
    target.circlePercentView = null;
    target.limitOneTimes = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // anonymous listeners.
    agreeImgView.setOnClickListener(null);
    agreeImgView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;

    // Base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
