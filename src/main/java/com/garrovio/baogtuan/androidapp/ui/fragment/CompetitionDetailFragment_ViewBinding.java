/*
 * Connects a CompetitionDetailFragment to its inflated layout. The constructor looks up each view
 * by resource id, casts it to the declared widget type and stores it in the fragment's fields.
 * Five button views also get click listeners that forward to the fragment's onViewClicked. unbind
 * reverses this: it clears the fragment's view fields, detaches the listeners from the five
 * retained button views, and then lets the base binding release its own state. It can run only
 * once per binding.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment_ViewBinding;

public class CompetitionDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, and that null is also
   * how a second unbind call is detected.
   */
  private CompetitionDetailFragment target;

  /**
   * This is kept only so unbind can remove the click listener from the copy button. The four view
   * fields below serve the same purpose for the other buttons.
   */
  private View view7f080148;

  private View view7f080162;

  private View view7f080163;

  private View view7f080141;

  private View view7f080164;

  @UiThread
  public CompetitionDetailFragment_ViewBinding(CompetitionDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivCompetition = Utils.findRequiredViewAsType(source, R.id.iv_competition, "field 'ivCompetition'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.llGame = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'llGame'", LinearLayout.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.llMode = Utils.findRequiredViewAsType(source, R.id.ll_mode, "field 'llMode'", LinearLayout.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvMemberLabel = Utils.findRequiredViewAsType(source, R.id.tv_member_label, "field 'tvMemberLabel'", TextView.class);
    target.llMemberNum = Utils.findRequiredViewAsType(source, R.id.ll_member_num, "field 'llMemberNum'", LinearLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.tvSignFee = Utils.findRequiredViewAsType(source, R.id.tv_sign_fee, "field 'tvSignFee'", TextView.class);
    target.llSignFee = Utils.findRequiredViewAsType(source, R.id.ll_sign_fee, "field 'llSignFee'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // A button is first fetched as a plain View and kept in this binding, then cast for the
    // fragment's field. This lets the listener be attached here and later removed without going
    // through the fragment.
    view7f080148 = Utils.findRequiredView(source, R.id.btn_copy_order_num, "field 'btnCopyOrderNum' and method 'onViewClicked'");
    target.btnCopyOrderNum = Utils.castView(view7f080148, R.id.btn_copy_order_num, "field 'btnCopyOrderNum'", TextView.class);
    // A debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // only once.
    view7f080148.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons forward to the same onViewClicked with the tapped view, so the fragment
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    target.tvSignInfo = Utils.findRequiredViewAsType(source, R.id.tv_sign_info, "field 'tvSignInfo'", TextView.class);
    target.llSignInfo = Utils.findRequiredViewAsType(source, R.id.ll_sign_info, "field 'llSignInfo'", LinearLayout.class);
    target.tvTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'tvTeamInfo'", TextView.class);
    target.llTeamInfo = Utils.findRequiredViewAsType(source, R.id.ll_team_info, "field 'llTeamInfo'", LinearLayout.class);
    // The three buttons after the copy button repeat the same steps: find, cast into the field,
    // then attach a forwarding listener.
    view7f080162 = Utils.findRequiredView(source, R.id.btn_sign_single, "field 'btnSignSingle' and method 'onViewClicked'");
    target.btnSignSingle = Utils.castView(view7f080162, R.id.btn_sign_single, "field 'btnSignSingle'", TextView.class);
    view7f080162.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f080163 = Utils.findRequiredView(source, R.id.btn_sign_team, "field 'btnSignTeam' and method 'onViewClicked'");
    target.btnSignTeam = Utils.castView(view7f080163, R.id.btn_sign_team, "field 'btnSignTeam'", TextView.class);
    view7f080163.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f080141 = Utils.findRequiredView(source, R.id.btn_check_team, "field 'btnCheckTeam' and method 'onViewClicked'");
    target.btnCheckTeam = Utils.castView(view7f080141, R.id.btn_check_team, "field 'btnCheckTeam'", TextView.class);
    view7f080141.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f080164 = Utils.findRequiredView(source, R.id.btn_status_over, "field 'btnStatusOver' and method 'onViewClicked'");
    target.btnStatusOver = Utils.castView(view7f080164, R.id.btn_status_over, "field 'btnStatusOver'", TextView.class);
    view7f080164.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoFight = Utils.findRequiredViewAsType(source, R.id.tv_go_fight, "field 'tvGoFight'", TextView.class);
    target.llOverTip = Utils.findRequiredViewAsType(source, R.id.ll_over_tip, "field 'llOverTip'", LinearLayout.class);
    // The four reward rows are bound in order 1 to 4, and each one has a container, a coin-type
    // icon and a text view.
    target.llReward1 = Utils.findRequiredViewAsType(source, R.id.ll_reward1, "field 'llReward1'", LinearLayout.class);
    target.coinType1 = Utils.findRequiredViewAsType(source, R.id.ic_coin_type1, "field 'coinType1'", ImageView.class);
    target.tvReward1 = Utils.findRequiredViewAsType(source, R.id.tv_reward1, "field 'tvReward1'", TextView.class);
    target.llReward2 = Utils.findRequiredViewAsType(source, R.id.ll_reward2, "field 'llReward2'", LinearLayout.class);
    target.coinType2 = Utils.findRequiredViewAsType(source, R.id.ic_coin_type2, "field 'coinType2'", ImageView.class);
    target.tvReward2 = Utils.findRequiredViewAsType(source, R.id.tv_reward2, "field 'tvReward2'", TextView.class);
    target.llReward3 = Utils.findRequiredViewAsType(source, R.id.ll_reward3, "field 'llReward3'", LinearLayout.class);
    target.coinType3 = Utils.findRequiredViewAsType(source, R.id.ic_coin_type3, "field 'coinType3'", ImageView.class);
    target.tvReward3 = Utils.findRequiredViewAsType(source, R.id.tv_reward3, "field 'tvReward3'", TextView.class);
    target.llReward4 = Utils.findRequiredViewAsType(source, R.id.ll_reward4, "field 'llReward4'", LinearLayout.class);
    target.coinType4 = Utils.findRequiredViewAsType(source, R.id.ic_coin_type4, "field 'coinType4'", ImageView.class);
    target.tvReward4 = Utils.findRequiredViewAsType(source, R.id.tv_reward4, "field 'tvReward4'", TextView.class);
    target.tvAreService = Utils.findRequiredViewAsType(source, R.id.tv_are_service, "field 'tvAreService'", TextView.class);
    // The field name and the id differ here, so the description string follows the field name, not
    // the id.
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_all, "field 'serviceLayout'", LinearLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the rest of the method can
    // still clear the fragment's fields.
    CompetitionDetailFragment target = this.target;
    // A second unbind finds the target already null and throws instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the discarded view hierarchy be collected while
    // the fragment object itself lives on.
    target.ivCompetition = null;
    target.tvGameName = null;
    target.llGame = null;
    target.tvMode = null;
    target.llMode = null;
    target.tvMemberNum = null;
    target.tvMemberLabel = null;
    target.llMemberNum = null;
    target.tvCondition = null;
    target.llCondition = null;
    target.tvSignFee = null;
    target.llSignFee = null;
    target.tvOrderNum = null;
    target.btnCopyOrderNum = null;
    target.llOrderNum = null;
    target.tvSignInfo = null;
    target.llSignInfo = null;
    target.tvTeamInfo = null;
    target.llTeamInfo = null;
    target.btnSignSingle = null;
    target.btnSignTeam = null;
    target.btnCheckTeam = null;
    target.btnStatusOver = null;
    target.tvGoFight = null;
    target.llOverTip = null;
    target.llReward1 = null;
    target.coinType1 = null;
    target.tvReward1 = null;
    target.llReward2 = null;
    target.coinType2 = null;
    target.tvReward2 = null;
    target.llReward3 = null;
    target.coinType3 = null;
    target.tvReward3 = null;
    target.llReward4 = null;
    target.coinType4 = null;
    target.tvReward4 = null;
    target.tvAreService = null;
    target.serviceLayout = null;
    target.tvService = null;
    target.tvSponsor = null;

    // Listeners are removed through the views held in this binding, because the fragment's button
    // fields were already nulled above.
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
