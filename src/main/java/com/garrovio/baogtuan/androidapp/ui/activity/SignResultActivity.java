/*
 * Shows the outcome of a match sign-up, reading the order, reward flag, match, leader and jump
 * target from the launching Intent. getData first asks CompetitionDetailPresenter for team info,
 * which can replace the contact QQ, load a judge QR image and choose the confirm button's label.
 * It then asks for share parameters, which are joined into a text that is copied to the clipboard
 * when sharing to QQ or WeChat. Leaving through back, the back view or confirm first posts a
 * RefreshMatchEvent on the default EventBus.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.RefreshMatchEvent;
import com.garrovio.baogtuan.androidapp.model.bean.MatchShareRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.MatchTeamInfoRspBean;
import com.garrovio.baogtuan.androidapp.presenter.CompetitionDetailPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class SignResultActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top)
    ConstraintLayout top;
    @BindView(R.id.iv_sign_result_img)
    ImageView ivSignResultImg;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_copy_qq)
    TextView tvCopyQq;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_reward)
    TextView btnReward;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Read from the REWARD_FLAG extra with a default of false; it only controls whether the reward
     * button is shown.
     */
    private boolean hasReward = false;        //是否有奖励
    private String matchId;
    private String leaderId;
    /**
     * Passed to StartPageDataUtil.jumpToPage when the reward dialog's first button is pressed.
     */
    private String jumpTo;
    private String orderId;
    /**
     * Stays null until the team-info response arrives; the confirm button checks it to decide
     * between opening the team screen and finishing.
     */
    private MatchTeamInfoRspBean teamInfoBean;
    /**
     * Stays null until the share-parameter response arrives, and whatever value it holds then is
     * what gets copied to the clipboard.
     */
    private String shareContent;
    private CompetitionDetailPresenter detailPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_sign_result_layout;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("ORDER_ID");
        hasReward = getIntent().getBooleanExtra("REWARD_FLAG", false);
        matchId = getIntent().getStringExtra("MATCH_ID");
        leaderId = getIntent().getStringExtra("LEADER_ID");
        jumpTo = getIntent().getStringExtra("jumpTo");
    }

    @Override
    public void initView() {
        // Shows the configured default QQ first; the team-info response may overwrite it.
        tvQq.setText(Flags.getInstance().kefuQQ);
        if (hasReward) {
            btnReward.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getData() {
        // Created here on first use; initShareInfo uses it without a check, so it must be called
        // after this point.
        if (detailPresenter == null) {
            detailPresenter = new CompetitionDetailPresenter();
        }
        detailPresenter.getTeamInfo(matchId, leaderId, new CompetitionDetailPresenter.TeamInfoCallback() {
            @Override
            public void getTeamInfo(MatchTeamInfoRspBean matchTeamInfoRspBean) {
                if (matchTeamInfoRspBean != null) {
                    teamInfoBean = matchTeamInfoRspBean;
                    // The judge's QQ replaces the default only when it is non-empty.
                    if (!TextUtils.isEmpty(matchTeamInfoRspBean.getJudgeQQ())) {
                        tvQq.setText(matchTeamInfoRspBean.getJudgeQQ());
                    }
                    if (!TextUtils.isEmpty(matchTeamInfoRspBean.judgeQr)) {
                        // If the image fails to load, the placeholder drawable is shown instead.
                        Glide.with(SignResultActivity.this).load(matchTeamInfoRspBean.judgeQr)
                                .error(R.mipmap.icon_result_placeholer).into(ivSignResultImg);
                    }
                    // A non-empty team list means the user already has a team, so confirm offers
                    // to view it; otherwise confirm just completes.
                    if (matchTeamInfoRspBean.getTeamList() != null && matchTeamInfoRspBean.getTeamList().size() > 0) {
                        btnConfirm.setText("查看我的队伍");
                    } else {
                        btnConfirm.setText("完成");
                    }

                }
            }
        });

        // Issued right after the team-info request without waiting for it, so the two responses
        // may arrive in either order.
        initShareInfo();
    }

    private void initShareInfo() {
        detailPresenter.getMatchShareParam(matchId, new CompetitionDetailPresenter.MatchShareCallback() {
            @Override
            public void getMatchShareParam(MatchShareRspBean matchShareRspBean) {
                if (matchShareRspBean != null) {
                    MatchShareRspBean bean = matchShareRspBean;
                    // Four values are joined with the literal separator "====>>>>"; for example
                    // info "hi", match "m1", leader "u2" and sharer "u3" give
                    // "hi====>>>>m1====>>>>u2====>>>>u3".
                    shareContent = bean.getInfo() + "====>>>>" + bean.getMatchId() + "====>>>>" + bean.getTeamLeaderId()
                                    + "====>>>>" + bean.getShareUserId();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Posts the same refresh event as the back view, so every exit path notifies subscribers.
        EventBus.getDefault().post(new RefreshMatchEvent());
        super.onBackPressed();
    }

    @OnClick({R.id.back_rl, R.id.btn_confirm, R.id.btn_reward, R.id.tv_copy_qq, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                EventBus.getDefault().post(new RefreshMatchEvent());
                finish();
                break;
            case R.id.btn_confirm:
                EventBus.getDefault().post(new RefreshMatchEvent());
                // Opens the team screen only once team info has arrived with at least one team;
                // before the response, or with no team, it just finishes.
                if (teamInfoBean != null && teamInfoBean.getTeamList() != null && teamInfoBean.getTeamList().size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("MATCH_ID", matchId);
                    intent.putExtra("LEADER_ID", leaderId);
                    intent.putExtra("SIGN_STATUS", teamInfoBean.getStatus());
                    // The result screen stays on the back stack in this branch.
                    jumpActivity(FormTeamActivity.class, intent);
                } else {
                    finish();
                }
                break;
            case R.id.btn_reward:
                showRoleDialog();
                break;
            case R.id.tv_copy_qq:
                //复制qq
                Utils.copyContentToClipboard(SignResultActivity.this, tvQq.getText().toString());
                ToastUtils.showShortSafe("已复制到粘贴板");
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
        }
    }


    private void showRoleDialog() {
        final MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_match_sign_success_layout)
                .setButton1Id(R.id.dialog_button1_id, "去领取")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this)
                .build();
        // Back presses and outside taps don't close the dialog; only the close view or the button
        // callback below does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(which -> {
            // 1 is the first button, labelled "去领取"; any other value just closes the dialog.
            if (which == 1) {
                StartPageDataUtil.jumpToPage(jumpTo);
            }
            // The dialog is dismissed for every callback value.
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showShareDialog() {
        final MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_share_layout)
                .setButton1Id(R.id.dialog_button_qq, "")
                .setButton2Id(R.id.dialog_button_wx, "")
                .setButton3Id(R.id.dialog_button3_id, "立即邀请")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this)
                .build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(which -> {
            // 1 is the QQ button, 2 the WeChat button and 3 the invite button.
            if (which == 1) {
                try {
                    // If no app handles this scheme, startActivity throws and the catch shows the
                    // install hint. The clipboard is written only after a successful launch.
                    String url = "mqqwpa://im/chat?chat_type=wpa";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    AppUtils.setClipboardContent(SignResultActivity.this, shareContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装QQ");
                }
            } else if (which == 2) {
                try {
                    PackageManager pm = getPackageManager();
                    // This returns null when WeChat is not installed, so getComponent() throws and
                    // the catch shows the install hint instead.
                    Intent launchIntent = pm.getLaunchIntentForPackage("com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(launchIntent.getComponent());
                    startActivity(intent);
                    AppUtils.setClipboardContent(SignResultActivity.this, shareContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装微信");
                }
            } else if (which == 3) {
                // The invite page receives the user's agent flag, app=2 and the cached token as
                // query parameters, and opens in the app's web activity.
                String url = "https://m.invite.example/InviteFriends?l=" + AppUtils.getCurrentUser().getIsAgent() +
                        "&app=2&tk=" + AppUtils.getCacheToken();
                AppUtils.jump2WebActivity(SignResultActivity.this, url);
            }
            // The dialog closes after any choice, including after a failed launch.
            dialog.dismiss();
        });
        dialog.show();
    }
}
