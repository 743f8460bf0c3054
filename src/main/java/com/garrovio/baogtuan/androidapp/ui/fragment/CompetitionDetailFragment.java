/*
 * Shows a competition's details and runs sign-up for it, from choosing a role through fee
 * confirmation and the trade password to creating the order. Outside code passes the fetched
 * detail bean to setDetail, which fills the bound views and picks the one action button to show
 * from team mode and status. A sign button starts sign(), which loads the player's roles for the
 * game and then opens a role page or a role confirmation dialog. Confirming fetches sign info and
 * shows the single or team fee dialog, and paying opens the password dialog, whose server check
 * creates the order. The fields signType, role and roleAccountId carry state across these
 * asynchronous callbacks and the EventBus handlers, which restart the flow at the fee dialog.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.event.CreateRoleSuccessEvent;
import com.garrovio.baogtuan.androidapp.event.SelectRoleEvent;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.CompetitionDetailRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.CreateMatchOrderRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.MatchSignInfoBean;
import com.garrovio.baogtuan.androidapp.model.bean.RoleListRspBean;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.CompetitionDetailPresenter;
import com.garrovio.baogtuan.androidapp.presenter.RoleManagePresent;
import com.garrovio.baogtuan.androidapp.ui.activity.FightRoleListActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.FormTeamActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RechargeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.RoleInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SignResultActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.util.listener.PasswordInputListener;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.PasswordInputDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its views are bound by ButterKnife, so they are usable only after the base class has inflated
 * and bound the layout. Nothing is drawn until setDetail is called.
 */
public class CompetitionDetailFragment extends BaseFragment {

    @BindView(R.id.iv_competition)
    ImageView ivCompetition;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_sign_fee)
    TextView tvSignFee;
    @BindView(R.id.tv_reward1)
    TextView tvReward1;
    @BindView(R.id.tv_reward2)
    TextView tvReward2;
    @BindView(R.id.tv_reward3)
    TextView tvReward3;
    @BindView(R.id.tv_reward4)
    TextView tvReward4;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_sign_info)
    TextView tvSignInfo;
    @BindView(R.id.tv_are_service)
    TextView tvAreService;
    @BindView(R.id.tv_team_info)
    TextView tvTeamInfo;

    /**
     * The btn fields are TextViews styled as buttons. setDetail hides all of them and then makes
     * at most one visible.
     */
    @BindView(R.id.btn_copy_order_num)
    TextView btnCopyOrderNum;
    @BindView(R.id.btn_check_team)
    TextView btnCheckTeam;
    @BindView(R.id.btn_sign_single)
    TextView btnSignSingle;
    @BindView(R.id.btn_sign_team)
    TextView btnSignTeam;
    @BindView(R.id.btn_status_over)
    TextView btnStatusOver;
    @BindView(R.id.tv_go_fight)
    TextView tvGoFight;

    @BindView(R.id.ll_over_tip)
    LinearLayout llOverTip;
    @BindView(R.id.ic_coin_type1)
    ImageView coinType1;
    @BindView(R.id.ic_coin_type2)
    ImageView coinType2;
    @BindView(R.id.ic_coin_type3)
    ImageView coinType3;
    @BindView(R.id.ic_coin_type4)
    ImageView coinType4;

    @BindView(R.id.ll_reward1)
    LinearLayout llReward1;
    @BindView(R.id.ll_reward2)
    LinearLayout llReward2;
    @BindView(R.id.ll_reward3)
    LinearLayout llReward3;
    @BindView(R.id.ll_reward4)
    LinearLayout llReward4;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_member_label)
    TextView tvMemberLabel;

    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.ll_sign_fee)
    LinearLayout llSignFee;
    @BindView(R.id.ll_member_num)
    LinearLayout llMemberNum;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.ll_sign_info)
    LinearLayout llSignInfo;
    @BindView(R.id.ll_team_info)
    LinearLayout llTeamInfo;
    @BindView(R.id.ll_service_all)
    LinearLayout serviceLayout;
    @BindView(R.id.ll_mode)
    LinearLayout llMode;
    @BindView(R.id.ll_game)
    LinearLayout llGame;

    /**
     * roleManagePresent loads the role list used by sign(). detailPresenter fetches sign info and
     * creates the match order.
     */
    private RoleManagePresent roleManagePresent;
    private CompetitionDetailPresenter detailPresenter;

    /**
     * matchId, gameId and gameName are copied from the detail bean in setDetail. The role pages
     * and the presenter calls need them, so sign-up cannot start before setDetail has run.
     */
    private String matchId;
    private String gameId;
    private String gameName;
    /**
     * Holds the first entry of a new trade password until the second entry is compared with it.
     * showPwdInputDialog resets it each time the dialog opens.
     */
    private String firstPassword = "";
    /**
     * Account id of a role created through CreateRoleSuccessEvent. checkPayPassword uses it only
     * when role is null.
     */
    private String roleAccountId;
    /**
     * Read from the fragment arguments in initData. It is sent with the sign-info and order
     * requests.
     */
    private String teamLeaderId = "";
    private String shareUserId = "";
    /**
     * Last bean passed to setDetail. The click handlers, the password dialog and the order
     * callback read it, so they need setDetail to have run with a non-null bean.
     */
    private CompetitionDetailRspBean detailRspBean;

    @Override
    public int getContentView() {
        return R.layout.fragment_competition_detail_layout;
    }

    @Override
    public void initData() {
        if (getArguments().containsKey("LEADER_ID")) {
            teamLeaderId = getArguments().getString("LEADER_ID");
        } else {
            teamLeaderId = "";
        }
        roleManagePresent = new RoleManagePresent();
        detailPresenter = new CompetitionDetailPresenter();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void getData() {

    }

    /**
     * Fills every view from the bean and sets which action button shows. isGone suppresses every
     * action button, and isOver suppresses only the individual-mode buttons. A null bean returns
     * early and leaves the previous content. getSponsorImg() must not be null, because it is
     * trimmed before Glide loads it.
     */
    public void setDetail(CompetitionDetailRspBean bean, boolean isGone, boolean isStart, boolean isOver) {
        if (bean == null) {
            return;
        }
        this.detailRspBean = bean;
        Glide.with(getBaseActivity())
                .load(bean.getSponsorImg().trim())
                .into(ivCompetition);
        tvSponsor.setText(bean.getSponsor());
        matchId = bean.getMatchId();
        gameId = bean.gameId;
        gameName = bean.gameName;
        tvGameName.setText(bean.gameName);
        tvMode.setText(bean.matchModeName);

        tvCondition.setText(bean.victoryConditions);
        tvSignFee.setText(Utils.normalizePrice(bean.getApplyFee()) + Utils.getPriceTypeText(bean.getCoinType()));
        tvOrderNum.setText(bean.getMatchId());
        tvSignInfo.setText(bean.teamProgress);
        tvTeamInfo.setText(bean.getProgress());

        // Shows up to four reward rows in list order, each with an "X" before the normalized fee.
        // With two rewards, rows 1 and 2 become visible and rows 3 and 4 keep whatever visibility
        // they had. An empty or null list skips the coin icons and the service-fee line as well.
        if (bean.getRewardList() != null && !bean.getRewardList().isEmpty()) {
            llReward1.setVisibility(View.VISIBLE);
            tvReward1.setText("X" + Utils.normalizePrice(bean.getRewardList().get(0).getRewardFee()));
            if (bean.getRewardList().size() > 1) {
                llReward2.setVisibility(View.VISIBLE);
                tvReward2.setText("X" + Utils.normalizePrice(bean.getRewardList().get(1).getRewardFee()));
            }
            if (bean.getRewardList().size() > 2) {
                llReward3.setVisibility(View.VISIBLE);
                tvReward3.setText("X" + Utils.normalizePrice(bean.getRewardList().get(2).getRewardFee()));
            }
            if (bean.getRewardList().size() > 3) {
                llReward4.setVisibility(View.VISIBLE);
                tvReward4.setText("X" + Utils.normalizePrice(bean.getRewardList().get(3).getRewardFee()));
            }

            // Coin type 3 uses the points-style icon on all four rows and hides the service-fee
            // block but keeps its space (INVISIBLE). Every other type uses the other icon and
            // shows the service-fee percentage.
            if (bean.getCoinType() == 3) {
                coinType1.setImageResource(R.mipmap.icon_sign_coin_type_jifen);
                coinType2.setImageResource(R.mipmap.icon_sign_coin_type_jifen);
                coinType3.setImageResource(R.mipmap.icon_sign_coin_type_jifen);
                coinType4.setImageResource(R.mipmap.icon_sign_coin_type_jifen);
                serviceLayout.setVisibility(View.INVISIBLE);
            } else {
                coinType1.setImageResource(R.mipmap.icon_sign_coin_type_tuanbi);
                coinType2.setImageResource(R.mipmap.icon_sign_coin_type_tuanbi);
                coinType3.setImageResource(R.mipmap.icon_sign_coin_type_tuanbi);
                coinType4.setImageResource(R.mipmap.icon_sign_coin_type_tuanbi);
                serviceLayout.setVisibility(View.VISIBLE);
                tvService.setText("含" + bean.getServiceFee() + "%服务费");
            }
        }

        // Resets all action buttons first, so a repeat call never leaves a button from an earlier
        // status visible.
        tvGoFight.setVisibility(View.GONE);
        btnCheckTeam.setVisibility(View.GONE);
        btnSignSingle.setVisibility(View.GONE);
        btnSignTeam.setVisibility(View.GONE);
        btnStatusOver.setVisibility(View.GONE);
        tvAreService.setText(bean.getAreaServer());
        // A team config of 0 labels the count as people, and any other value labels it as teams.
        // The two modes map status to buttons differently.
        if (bean.getTeamConfig() == 0) {  //个人
            tvMemberLabel.setText("人\u3000数：");
            tvMemberNum.setText(bean.getTeamNum() + "人");
            if (!isGone) {
                if (!isOver) {
                    // In individual mode, status 0 offers sign-up, 1 shows the closed button, and
                    // 2 shows the check button relabelled "已报名" with a grey style. onViewClicked
                    // then treats that exact text as a signed-up marker and ignores taps. Other
                    // statuses show no button.
                    if (bean.getStatus() == 0) {
                        btnSignSingle.setVisibility(View.VISIBLE);
                    } else if (bean.getStatus() == 1) {
                        btnStatusOver.setVisibility(View.VISIBLE);
                    } else if (bean.getStatus() == 2) {
                        btnCheckTeam.setVisibility(View.VISIBLE);
                        btnCheckTeam.setText("已报名");
                        btnCheckTeam.setTextColor(Color.parseColor("#303030"));
                        btnCheckTeam.setBackgroundResource(R.drawable.bg_f1f1f1_corner_20dp);
                    }
                }
            }
        } else {   //团队
            tvMemberLabel.setText("队\u3000伍：");
            tvMemberNum.setText(bean.getTeamNum() + "队");
            if (!isGone) {
                // In team mode, status 0 offers team sign-up, 1 shows the go-fight text, 2 shows
                // the team check button, and any other status shows the closed button. isOver is
                // not consulted in this branch.
                if (bean.getStatus() == 0) {
                    btnSignTeam.setVisibility(View.VISIBLE);
                } else if (bean.getStatus() == 1) {
                    tvGoFight.setVisibility(View.VISIBLE);
                } else if (bean.getStatus() == 2) {
                    btnCheckTeam.setVisibility(View.VISIBLE);
                    // The wide ideographic spaces push myTeamProgress toward the right end of the
                    // button text. An empty progress keeps the label the button already has.
                    if (!TextUtils.isEmpty(bean.myTeamProgress)) {
                        btnCheckTeam.setText("查看团队报名\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 " + bean.myTeamProgress);
                    }
                } else {
                    btnStatusOver.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.btn_sign_single, R.id.btn_status_over, R.id.btn_sign_team, R.id.btn_check_team, R.id.btn_copy_order_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_single:
                sign(0);
                break;
            case R.id.btn_copy_order_num:
                if (detailRspBean != null) {
                    Utils.copyContentToClipboard(getBaseActivity(), detailRspBean.getMatchId());
                    ToastUtils.showShortSafe("已复制到粘贴板");
                }
                break;
            case R.id.btn_sign_team:
                sign(1);
                break;
            case R.id.btn_status_over:
                // Shows the closed-competition tip and hides it again 3000 ms later through a
                // delayed post on the same view.
                llOverTip.setVisibility(View.VISIBLE);
                llOverTip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llOverTip.setVisibility(View.GONE);
                    }
                }, 3000);
                break;
            case R.id.btn_check_team:
                // Individual mode sets this label in setDetail to mark that the user has already
                // signed up, so a tap does nothing. Any other label opens the team page with the
                // match, the leader and the current status.
                if (btnCheckTeam.getText().toString().equals("已报名")) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("MATCH_ID", matchId);
                intent.putExtra("LEADER_ID", detailRspBean.teamLeaderId);
                intent.putExtra("SIGN_STATUS", detailRspBean.getStatus());
                jumpActivity(FormTeamActivity.class, intent);
                break;
        }
    }

    /**
     * signType, role and signReward are shared across asynchronous callbacks. signType set in
     * sign() still decides which dialog the later event handlers show.
     */
    int signType;
    private RoleListRspBean.ListBean role;
    MatchSignInfoBean.RewardInfo signReward;

    /**
     * Loads the user's roles for gameId and branches on the result. If the list exists and a role
     * is marked as selected, it looks for that role by account id. A match opens the confirmation
     * dialog, and no match opens the role list page. A null response, a null list or an empty
     * selection clears role and opens role creation.
     */
    private void sign(final int type) {
        signType = type;
        roleManagePresent.getRoleList(gameId, new RoleManagePresent.RoleListCallback() {
            @Override
            public void getRoleListBean(final RoleListRspBean listBean) {
                RoleListRspBean.ListBean currentRole = null;
                if (listBean != null && listBean.getList() != null && !TextUtils.isEmpty(listBean.getSelectRole())) {
                    // The loop has no break, so if several entries share the selected account id,
                    // the last one wins.
                    for (int i = 0; i < listBean.getList().size(); i++) {
                        if (TextUtils.equals(listBean.getSelectRole(), listBean.getList().get(i).getAccountId())) {
                            currentRole = listBean.getList().get(i);
                        }
                    }

                    if (currentRole == null) { // 为空 跳转到角色列表
                        jumpRoleListPage();
                    } else {  // 不为空 弹出此角色确认角色
                        role = currentRole;
                        showRoleDialog(signType, currentRole);
                    }
                } else {
                    role = null;
                    jumpCreateRolePage();  // 新号 直接创建角色
                }
            }
        });
    }

    private void jumpRoleListPage() {
        Intent intent = new Intent();
        intent.putExtra("GAME_NAME", gameName);
        intent.putExtra("GAME_ID", gameId);
        jumpActivity(FightRoleListActivity.class, intent);
    }

    private void jumpCreateRolePage() {
        Intent intent = new Intent();
        intent.putExtra("GAME_NAME", gameName);
        intent.putExtra("GAME_ID", gameId);
        jumpActivity(RoleInfoActivity.class, intent);
    }

    /**
     * Asks the user to confirm the selected role. The dialog can only be left through its buttons
     * or its close control. The first button ("更换") opens the role list, and a SelectRoleEvent
     * later resumes the flow. The second button ("确定") stores the role and fetches sign info.
     */
    private void showRoleDialog(final int type, final RoleListRspBean.ListBean bean) {
        final MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_fight_role_layout)
                .setDialogContent(R.id.tv_role_name, bean.getRoleName())
                .setButton1Id(R.id.dialog_button1_id, "更换")
                .setButton2Id(R.id.dialog_button2_id, "确定")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(getActivity())
                .build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(buttonId -> {
            if (buttonId == 1) { // 更换
                jumpRoleListPage();
            } else if (buttonId == 2) { //确定
                // type and bean are stored again here because signType and role are fields that a
                // later event may have changed while this dialog was open.
                signType = type;
                role = bean;
                detailPresenter.getSignInfo(matchId, role.getAccountId(), teamLeaderId, new CompetitionDetailPresenter.MatchSignCallback() {
                    @Override
                    public void getMatchSignInfo(MatchSignInfoBean bean) {
                        // A null sign-info result ends the flow silently, with no dialog shown.
                        if (bean != null) {
                            signReward = bean.rewardInfo;
                            if (signType == 0) {
                                showSingleSignConfirmDialog(bean);
                            } else {
                                showTeamSignConfirmDialog(bean);
                            }
                        }
                    }
                });
            }
            // The dialog is dismissed after either button, while the sign-info request may still
            // be in flight.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Builds the individual fee dialog. The fee line is the normalized apply fee plus the
     * coin-type text. For coin types other than 3, a second line shows the included service fee in
     * brackets, and for type 3 that line is empty. balanceIfEnough equal to 1 means the user can
     * pay. Otherwise the pay button's label and action send the user to recharge, or to the task
     * center for type 3.
     */
    final void showSingleSignConfirmDialog(final MatchSignInfoBean bean) {
        boolean hasBalance = bean.balanceIfEnough == 1;
        String forYStr;
        String forNStr;
        String payStr;
        StringBuilder sb = new StringBuilder();

        sb.append(Utils.normalizePrice(bean.getApplyFee()));
        sb.append(Utils.getPriceTypeText(bean.getCoinType()));
        forYStr = sb.toString();

        if (bean.getCoinType() != 3) {
            sb = new StringBuilder();
            sb.append("（含");
            sb.append(Utils.normalizePrice(bean.getServiceFee()));
            sb.append(Utils.getPriceTypeText(bean.getCoinType()));
            sb.append("服务费");
            sb.append("）");
            forNStr = sb.toString();
            if (!hasBalance) {
                payStr = "余额不足，去充值";
            } else {
                payStr = "支付";
            }
        } else {
            forNStr = "";
            if (!hasBalance) {
                payStr = "积分不足,做任务";
            } else {
                payStr = "支付";
            }
        }

        final MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_match_sign_confirm_layout)
                .setDialogContent(R.id.tv_fee, forYStr)
                .setDialogContent2(R.id.tv_service_fee, forNStr)
                .setButton1Id(R.id.dialog_button1_id, bean.getCoinType() == 3 ? "《积分协议》" : "《充值支付协议》")
                .setButton2Id(R.id.dialog_button2_id, payStr)
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(getActivity())
                .build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(buttonId -> {
            if (buttonId == 1) { // 协议
                if (bean.getCoinType() == 3) {
                    AppUtils.jump2WebActivity(getActivity(), "https://oss.app-host.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/jfxy.html");
                } else {
                    AppUtils.jump2WebActivity(getActivity(), "https://oss.app-host.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/czxy.html");
                }
            } else if (buttonId == 2) { //支付
                // With enough balance, paying goes to the password step. Without it, the user is
                // sent to top up or earn points, and the sign-up stops until the flow is started
                // again.
                if (hasBalance) {
                    showPwdInputDialog(bean);
                } else {
                    if (bean.getCoinType() != 3) {  // 去充值
                        jumpActivity(RechargeActivity.class);
                    } else {  //去完成任务
                        jumpActivity(TaskCenterActivity.class);
                    }
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Same as the single dialog, with one extra line for the per-person fee (perApplyFee), shown
     * in its own layout. The per-person fee is also what the password dialog displays as the
     * amount to pay.
     */
    final void showTeamSignConfirmDialog(final MatchSignInfoBean bean) {
        boolean hasBalance = bean.balanceIfEnough == 1;
        StringBuilder sb = new StringBuilder();
        String forYStr;
        String forNStr;
        String payStr;

        // sb is replaced, not cleared, before each new string, so forYStr, perStr and forNStr
        // never share content.
        sb.append(Utils.normalizePrice(bean.getApplyFee()));
        sb.append(Utils.getPriceTypeText(bean.getCoinType()));
        forYStr = sb.toString();

        sb = new StringBuilder();
        sb.append(Utils.normalizePrice(bean.getPerApplyFee()));
        sb.append(Utils.getPriceTypeText(bean.getCoinType()));
        String perStr = sb.toString();

        if (bean.getCoinType() != 3) {
            sb = new StringBuilder();
            sb.append("（含");
            sb.append(Utils.normalizePrice(bean.getServiceFee()));
            sb.append(Utils.getPriceTypeText(bean.getCoinType()));
            sb.append("服务费");
            sb.append("）");
            forNStr = sb.toString();
            if (!hasBalance) {
                payStr = "余额不足，去充值";
            } else {
                payStr = "支付";
            }
        } else {
            forNStr = "";
            if (!hasBalance) {
                payStr = "积分不足,做任务";
            } else {
                payStr = "支付";
            }
        }

        final MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_match_team_sign_confirm_dialog)
                .setDialogContent(R.id.tv_fee, forYStr)
                .setDialogContent2(R.id.tv_service_fee, forNStr)
                .setDialogContent3(R.id.tv_per_fee, perStr)
                .setButton1Id(R.id.dialog_button1_id, bean.getCoinType() == 3 ? "《积分协议》" : "《充值支付协议》")
                .setButton2Id(R.id.dialog_button2_id, payStr)
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(getActivity())
                .build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(buttonId -> {
            if (buttonId == 1) { // 《协议》
                if (bean.getCoinType() == 3) {
                    AppUtils.jump2WebActivity(getActivity(), "https://oss.app-host.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/jfxy.html");
                } else {
                    AppUtils.jump2WebActivity(getActivity(), "https://oss.app-host.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/czxy.html");
                }
            } else if (buttonId == 2) { //支付
                if (hasBalance) {
                    showPwdInputDialog(bean);
                } else {
                    if (bean.getCoinType() != 3) {  // 去充值
                        jumpActivity(RechargeActivity.class);
                    } else {  //去完成任务
                        jumpActivity(TaskCenterActivity.class);
                    }
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * A trade-password flag of 0 means none is set yet, so the user must enter a new password
     * twice before any payment. Otherwise a check dialog shows the per-person fee as the amount
     * due. mContext must be an Activity for the cast, and detailRspBean must be set.
     */
    private void showPwdInputDialog(final MatchSignInfoBean bean) {
        firstPassword = "";
        if (AppUtils.getCurrentUser().getIsTradePassword() == 0) {
            PasswordInputDialog.showDialog((Activity) mContext, "设置支付密码",
                    "为了账户安全，请先设置支付密码", new PasswordInputListener() {
                        @Override
                        public void inputFinish(String password, MultipurposeDialog passwordDialog, TextView titleView, TextView desText) {
                            // An empty firstPassword means this is the first entry. It is stored,
                            // the dialog is retitled for confirmation, and the input is cleared
                            // for the second entry.
                            if (TextUtils.isEmpty(firstPassword)) {//输入第一次
                                firstPassword = password;
                                titleView.setText("确认支付密码");
                                desText.setText("请再次输入密码");
                                EditText editText = passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                                editText.setText("");
                            } else {//输入第二次
                                // On a mismatch, firstPassword is kept, so the user retries only
                                // the confirmation entry. The cleared input and the red shaking
                                // hint show the error. A match saves the password without an old
                                // password.
                                if (!firstPassword.equals(password)) {
                                    EditText editText = passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                                    editText.setText("");
                                    desText.setTextColor(Color.parseColor("#FF0019"));
                                    desText.setText("两次输入不一致 请重新输入");
                                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
                                    desText.startAnimation(animation);
                                } else {//两次输入一致
                                    // After the new password is saved, the dialog closes without
                                    // creating an order. The user has to tap pay again to reach
                                    // the check dialog.
                                    setPassword("", password, passwordDialog, "设置");
                                }
                            }
                        }
                    });
        } else {
            PasswordInputDialog.showCheckDialog((Activity) mContext, "输入支付密码",
                    "实付" + Utils.normalizePrice(bean.getPerApplyFee()) + Utils.getPriceTypeText(detailRspBean.getCoinType()), new PasswordInputListener() {
                        @Override
                        public void inputFinish(String password, MultipurposeDialog passwordDialog, TextView titleView, TextView desText) {
                            checkPayPassword(password, passwordDialog, titleView, desText);
                        }
                    });
        }
    }

    /**
     * 设置密码
     */
    private void setPassword(String oldPassword, final String tradePassword, final MultipurposeDialog passwordDialog, final String tips) {
        // The old password is sent only when non-empty, so a first-time set posts just
        // tradePassword. Every callback hides the loading indicator before doing anything else.
        Map map = new HashMap();
        if (!TextUtils.isEmpty(oldPassword)) {
            map.put("oldTradePassword", oldPassword);
        }
        map.put("tradePassword", tradePassword);
        HttpUtil.getInstance().postHandler("intf/user/trade/password/set", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object o) {
                LoadingUtil.getInstance().hideLoading();
                // A null result is treated as a silent failure. The dialog stays open and no
                // success toast appears.
                if (o == null) {
                    return;
                }
                // Parses the stored user_info JSON and sets its trade-password flag to 1. It then
                // posts UpdateUserInfoEvent so subscribers reload the user info, because
                // showPwdInputDialog reads the flag from AppUtils.getCurrentUser().
                String shareString = SPUtils.getShareString("user_info");
                AuthCodeLoginRsp.UserInfo userInfo = new Gson().fromJson(shareString, new TypeToken<AuthCodeLoginRsp.UserInfo>() {
                }.getType());
                userInfo.setIsTradePassword(1);
                EventBus.getDefault().post(new UpdateUserInfoEvent());
                passwordDialog.dismiss();
                ToastUtils.toastCustomSuccess(tips + "成功");
            }

            @Override
            public void connectFail(String exception) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(exception);
            }

            @Override
            public void fail(String error, String errorCode) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(error);
            }
        });
    }

    /**
     * 校验密码
     */
    private void checkPayPassword(final String password, final MultipurposeDialog passwordDialog, final TextView titleView, final TextView desText) {
        // Posts the entered password for server-side checking. Only on success does it close the
        // dialog and create the order. A failure leaves the dialog open with a cleared field and
        // the server's error message.
        Map map = new HashMap();
        map.put("tradePassword", password);
        HttpUtil.getInstance().postHandler("intf/user/trade/password/check", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object o) {
                LoadingUtil.getInstance().hideLoading();
                if (o == null) {
                    return;
                }
                passwordDialog.dismiss();
                // The role comes from the confirmed or selected role when there is one. After
                // CreateRoleSuccessEvent, role is null, so the id from that event is used instead.
                detailPresenter.createMatchOrder(matchId, role != null ? role.getAccountId() : roleAccountId, password, shareUserId, teamLeaderId, "", new CompetitionDetailPresenter.CreateMatchOrderCallback() {
                    @Override
                    public void getMatchOrder(CreateMatchOrderRspBean orderInfo, String statusDesc) {
                        // A non-empty orderId counts as success and opens the result page. If the
                        // order response carries a jumpTo value, REWARD_FLAG and that target are
                        // added to the intent.
                        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.orderId)) { //成功
                            Intent intent = new Intent();
                            intent.putExtra("ORDER_ID", orderInfo.orderId);
                            intent.putExtra("MATCH_ID", matchId);
                            intent.putExtra("LEADER_ID", detailRspBean.teamLeaderId);
                            if (orderInfo.getRewardInfo() != null && !TextUtils.isEmpty(orderInfo.getRewardInfo().getJumpTo())) {
                                intent.putExtra("REWARD_FLAG", true);
                                intent.putExtra("jumpTo", orderInfo.getRewardInfo().getJumpTo());
                            }
                            jumpActivity(SignResultActivity.class, intent);
                        } else {
                            // When the failure text contains "来晚了", the sign-up is treated as
                            // closed, and the buttons switch to the closed state without reloading
                            // the detail. statusDesc must not be null on this path.
                            if (statusDesc.contains("来晚了")) {
                                btnSignSingle.setVisibility(View.GONE);
                                btnSignTeam.setVisibility(View.GONE);
                                btnCheckTeam.setVisibility(View.GONE);
                                btnStatusOver.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }

            @Override
            public void connectFail(String exception) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(exception);
            }

            @Override
            public void fail(String error, String errorCode) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(error);
                // The input is cleared and the error replaces the hint in red with a shake, so the
                // user can retype in the same dialog.
                EditText editText = passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                editText.setText("");
                desText.setTextColor(Color.parseColor("#FF0019"));

                desText.setText(error);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
                desText.startAnimation(animation);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CreateRoleSuccessEvent event) {  //监听新建角色 刷新报名弹窗
        roleAccountId = event.accountId;
        role = null;
        detailPresenter.getSignInfo(matchId, event.accountId, teamLeaderId, new CompetitionDetailPresenter.MatchSignCallback() {
            @Override
            public void getMatchSignInfo(MatchSignInfoBean bean) {
                if (bean != null) {
                    if (signType == 0) {
                        showSingleSignConfirmDialog(bean);
                    } else {
                        showTeamSignConfirmDialog(bean);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SelectRoleEvent event) {  //更换角色
        role = event.roleBean;
        detailPresenter.getSignInfo(matchId, role.getAccountId(), teamLeaderId, new CompetitionDetailPresenter.MatchSignCallback() {
            @Override
            public void getMatchSignInfo(MatchSignInfoBean bean) {
                if (bean != null) {
                    if (signType == 0) {
                        showSingleSignConfirmDialog(bean);
                    } else {
                        showTeamSignConfirmDialog(bean);
                    }
                }
            }
        });
    }
}
