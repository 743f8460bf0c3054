/*
 * Binds the recharge screen's views into RechargeActivity's fields and sends clicks on seven views
 * to its one OnClick method, then undoes both in unbind. The constructor finds each view by id
 * under the source root and fails at once if a view is missing or has the wrong type. It keeps its
 * own reference to every clickable view so unbind can later detach the listeners. The three
 * pay-type rows and their parts go into parallel lists whose positions line up row by row. unbind
 * may run only once; a second call throws.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind, so null here means the binding was already
   * released.
   */
  private RechargeActivity target;

  /**
   * Each of these holds a view that got a click listener, kept so unbind can remove it; the back
   * row and the agreement-info view have no activity field, so these are the only references to
   * them.
   */
  private View payBtnView;
  private View agreeBtnView;
  private View backView;
  private View payTypeOneView;
  private View payTypeTwoView;
  private View payTypeThreeView;
  private View agreeInfoView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The window's decor view is the lookup root, so every id below is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is absent or the view is not
    // a TextView, so a layout change fails here at bind time instead of as a later null.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_recharge_pay_btn, "field 'rechargeBtn' and method 'OnClick'");
    target.rechargeBtn = Utils.castView(view, R.id.activity_recharge_pay_btn, "field 'rechargeBtn'", TextView.class);
    payBtnView = view;
    // DebouncingOnClickListener drops a click that follows another handled one too quickly, so a
    // double tap on the pay button reaches OnClick once; OnClick tells the sources apart by p0's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_amount, "field 'recyclerView'", RecyclerView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_user_photo, "field 'userPhoto'", RoundCornerImageView.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_user_name, "field 'nickNameText'", TextView.class);
    target.btbBalanceText = Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_user_balance, "field 'btbBalanceText'", TextView.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_top_img, "field 'bannerImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_recharge_agree_btn, "field 'checkAgreeImg' and method 'OnClick'");
    target.checkAgreeImg = Utils.castView(view, R.id.activity_recharge_agree_btn, "field 'checkAgreeImg'", ImageView.class);
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back row, the three pay-type rows and the agreement-info view only get listeners, all
    // leading to the same OnClick.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recharge_pay_type_one, "method 'OnClick'");
    payTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recharge_pay_type_two, "method 'OnClick'");
    payTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recharge_pay_type_three, "method 'OnClick'");
    payTypeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recharge_agree_info, "method 'OnClick'");
    agreeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The row ids that got listeners above are looked up again here. Positions 0, 1 and 2 hold
    // rows one, two and three, and required lookups throw rather than return null, so all three
    // are present.
    target.payTypes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_one, "field 'payTypes'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_two, "field 'payTypes'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_three, "field 'payTypes'", RelativeLayout.class));
    // payIcons, payNames, payGifts and paySelects keep the same one-two-three order, so index i in
    // every list is the same pay type as payTypes.get(i); reordering one list alone would mismatch
    // them.
    target.payIcons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_one_icon, "field 'payIcons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_two_icon, "field 'payIcons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_three_icon, "field 'payIcons'", ImageView.class));
    target.payNames = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_one_name, "field 'payNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_two_name, "field 'payNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_three_name, "field 'payNames'", TextView.class));
    target.payGifts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_one_gift, "field 'payGifts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_two_gift, "field 'payGifts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_three_gift, "field 'payGifts'", TextView.class));
    target.paySelects = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_one_select, "field 'paySelects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_two_select, "field 'paySelects'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_recharge_pay_type_three_select, "field 'paySelects'", ImageView.class));
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rechargeBtn = null;
    target.recyclerView = null;
    target.userPhoto = null;
    target.nickNameText = null;
    target.btbBalanceText = null;
    target.bannerImg = null;
    target.checkAgreeImg = null;
    target.payTypes = null;
    target.payIcons = null;
    target.payNames = null;
    target.payGifts = null;
    target.paySelects = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    payTypeOneView.setOnClickListener(null);
    payTypeOneView = null;
    payTypeTwoView.setOnClickListener(null);
    payTypeTwoView = null;
    payTypeThreeView.setOnClickListener(null);
    payTypeThreeView = null;
    agreeInfoView.setOnClickListener(null);
    agreeInfoView = null;

    // The superclass's unbinding runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
