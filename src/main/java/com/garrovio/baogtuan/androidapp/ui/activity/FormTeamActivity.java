/*
 * Shows a match team's formation status. It reads the match and leader ids from the launching
 * intent and asks CompetitionDetailPresenter for team info and share parameters. When the team
 * callback returns, it fills the title, hint, judge QQ, judge QR image and up to five member
 * slots. The share callback only builds shareContent, which the share dialog copies to the
 * clipboard before opening a chat app; until that text arrives, dialog clicks request it again
 * instead. teamInfo and shareContent stay null or empty until their callbacks run, so the click
 * handlers check them before use.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.ComponentName;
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
import com.garrovio.baogtuan.androidapp.model.bean.MatchShareRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.MatchTeamInfoRspBean;
import com.garrovio.baogtuan.androidapp.presenter.CompetitionDetailPresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 类描述：赛事详情页 - 组队界面
 */
public class FormTeamActivity extends BaseActivity {
    /**
     * Filled by FormTeamActivity_ViewBinding and set back to null by its unbind, so these views
     * are usable only while the binding is live.
     */
    @BindView(R.id.back_rl) RelativeLayout backRl;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_share) TextView tvShare;
    @BindView(R.id.top) ConstraintLayout top;
    @BindView(R.id.tv_top_text) TextView tvTopText;
    @BindView(R.id.iv_avatar_player1) ImageView ivAvatarPlayer1;
    @BindView(R.id.tv_name_player1) TextView tvNamePlayer1;
    @BindView(R.id.iv_avatar_player2) ImageView ivAvatarPlayer2;
    @BindView(R.id.tv_name_player2) TextView tvNamePlayer2;
    @BindView(R.id.iv_avatar_player3) ImageView ivAvatarPlayer3;
    @BindView(R.id.tv_name_player3) TextView tvNamePlayer3;
    @BindView(R.id.iv_avatar_player4) ImageView ivAvatarPlayer4;
    @BindView(R.id.tv_name_player4) TextView tvNamePlayer4;
    @BindView(R.id.iv_avatar_player5) ImageView ivAvatarPlayer5;
    @BindView(R.id.iv_judge_qr) ImageView ivQrcode;
    @BindView(R.id.tv_name_player5) TextView tvNamePlayer5;
    @BindView(R.id.tv_copy_qq) TextView tvCopyQq;
    @BindView(R.id.tv_qq) TextView tvQQ;
    @BindView(R.id.btn_get_integral) TextView btnGetIntegral;
    @BindView(R.id.tv_success_tip) TextView tvSuccessTip;

    /**
     * Set from the latest non-null team callback and null before it, which is why the copy-QQ
     * click checks it first.
     */
    private MatchTeamInfoRspBean teamInfo;
    private String matchId;
    private String leaderId;
    private CompetitionDetailPresenter detailPresenter;
    private int signStatus;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // getStringExtra returns null when an extra is missing, and a null id is then passed
        // unchanged to both presenter requests.
        this.matchId = getIntent().getStringExtra("MATCH_ID");
        this.leaderId = getIntent().getStringExtra("LEADER_ID");
        detailPresenter = new CompetitionDetailPresenter();
    }

    @Override
    public void getData() {
        // Both requests start here one after the other, and nothing orders their callbacks, so the
        // page and the share text fill in independently. A null bean leaves every view as the
        // layout set it.
        detailPresenter.getTeamInfo(matchId, leaderId, new CompetitionDetailPresenter.TeamInfoCallback() {
            @Override
            public void getTeamInfo(MatchTeamInfoRspBean bean) {
                if (bean != null) {
                    teamInfo = bean;
                    signStatus = teamInfo.getStatus();
                    tvQQ.setText("QQ：" + bean.getJudgeQQ());
                    // Progress counts as complete when its first two '/'-separated parts match as
                    // text: '5/5' takes the finished branch and '3/5' the waiting one. A list with
                    // fewer than two parts also counts as not complete.
                    List<String> list = Utils.splitStr(bean.getTeamProgress(), "/");
                    if (list != null && list.size() > 1 && TextUtils.equals(list.get(0), list.get(1))) {
                        tvTitle.setText("组队完成");
                        tvTopText.setText("战队名称：" + bean.getTeamName());
                        tvSuccessTip.setVisibility(View.VISIBLE);
                        btnGetIntegral.setVisibility(View.GONE);
                        tvSuccessTip.setText("队伍集结完毕,等待对战开局");
                    } else {
                        tvTitle.setText("组队比赛");
                        btnGetIntegral.setVisibility(View.GONE);
                        tvTopText.setText("点击右上角“分享”组队链接，邀请战队成员进入");
                        tvSuccessTip.setVisibility(View.VISIBLE);
                        tvSuccessTip.setText("已加入队伍，等待其他成员集结");
                    }
                    // The QR image is loaded only when a URL is present, so an empty value leaves
                    // the current image in place; a failed load shows the placeholder.
                    if (!TextUtils.isEmpty(bean.judgeQr)){
                        Glide.with(FormTeamActivity.this).load(bean.judgeQr).error(R.mipmap.icon_result_placeholer).into(ivQrcode);
                    }
                    // Fills the slots in list order, at most five. Three members fill slots 1 to 3
                    // and leave slots 4 and 5 as they were, and a sixth or later member is never
                    // shown. A failed avatar load falls back to the default avatar.
                    if (bean.getTeamList() != null && !bean.getTeamList().isEmpty()) {
                        tvNamePlayer1.setText(bean.getTeamList().get(0).getRoleName());
                        Glide.with(FormTeamActivity.this).load(bean.getTeamList().get(0).avatar).error(R.mipmap.icon_form_team_default_avatar).into(ivAvatarPlayer1);
                        if (bean.getTeamList().size() > 1) {
                            tvNamePlayer2.setText(bean.getTeamList().get(1).getRoleName());
                            Glide.with(FormTeamActivity.this).load(bean.getTeamList().get(1).avatar).error(R.mipmap.icon_form_team_default_avatar).into(ivAvatarPlayer2);
                        }
                        if (bean.getTeamList().size() > 2) {
                            tvNamePlayer3.setText(bean.getTeamList().get(2).getRoleName());
                            Glide.with(FormTeamActivity.this).load(bean.getTeamList().get(2).avatar).error(R.mipmap.icon_form_team_default_avatar).into(ivAvatarPlayer3);
                        }
                        if (bean.getTeamList().size() > 3) {
                            tvNamePlayer4.setText(bean.getTeamList().get(3).getRoleName());
                            Glide.with(FormTeamActivity.this).load(bean.getTeamList().get(3).avatar).error(R.mipmap.icon_form_team_default_avatar).into(ivAvatarPlayer4);
                        }
                        if (bean.getTeamList().size() > 4) {
                            tvNamePlayer5.setText(bean.getTeamList().get(4).getRoleName());
                            Glide.with(FormTeamActivity.this).load(bean.getTeamList().get(4).avatar).error(R.mipmap.icon_form_team_default_avatar).into(ivAvatarPlayer5);
                        }
                    }
                }

            }
        });
        initShareInfo();
    }

    /**
     * An empty value means the share parameters have not arrived yet; the dialog listener treats
     * that as not ready.
     */
    private String shareContent = "";

    private void initShareInfo() {
        detailPresenter.getMatchShareParam(matchId, new CompetitionDetailPresenter.MatchShareCallback() {
            @Override
            public void getMatchShareParam(MatchShareRspBean bean) {
                if (bean != null) {
                    // Joins info, match id, leader id and sharer id with a fixed separator; string
                    // concatenation turns a null field into the text "null". A null bean keeps the
                    // previous value, so a failed retry keeps any earlier text.
                    shareContent = bean.getInfo() + "====>>>>" + bean.getMatchId() + "====>>>>" + bean.getTeamLeaderId() + "====>>>>" + bean.getShareUserId();
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_form_team_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Receives the clicks that the binding class forwards for these four ids, so the ids here must
     * match the listeners it registers.
     */
    @OnClick({R.id.back_rl, R.id.tv_share, R.id.tv_copy_qq, R.id.btn_get_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.tv_copy_qq:
                // team info is only available once the request has returned
                if (teamInfo != null) {
                    Utils.copyContentToClipboard(this, teamInfo.getJudgeQQ());
                    ToastUtils.showShortSafe("已复制到粘贴板");
                }
                break;
            case R.id.btn_get_integral:
                StartPageDataUtil.jumpToPage("3");
                break;
        }
    }

    private void showShareDialog() {
        MultipurposeDialog dialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_share_layout)//布局文件
                .setButton1Id(R.id.dialog_button_qq, "")
                .setButton2Id(R.id.dialog_button_wx, "")
                .setButton3Id(R.id.dialog_button3_id, "立即邀请")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this)//一般是当前对话框所在的页面
                .build();
        // Back presses and outside taps cannot dismiss the dialog, so it closes through the close
        // id set above or through the dismiss call in the listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(v -> {
            // Until share info has loaded, a click other than close re-requests it and leaves the
            // dialog open so the user can tap again.
            if (v != 6 && TextUtils.isEmpty(shareContent)) {
                initShareInfo();
                return;
            }
            // shareContent is copied only after the chat screen has started, so if startActivity
            // throws, the clipboard is left unchanged and the install hint is shown instead.
            if (v == 1){//qq
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    AppUtils.setClipboardContent(this, shareContent);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装QQ");
                }
            } else if (v == 2){//微信
                try {
                    PackageManager pm = getPackageManager();
                    // getLaunchIntentForPackage returns null when the package is not installed;
                    // the getComponent call below then throws, and the catch shows the install
                    // hint.
                    Intent launchIntent = pm.getLaunchIntentForPackage("com.tencent.mm");
                    // A new MAIN/LAUNCHER intent aimed at the app's launch component opens its
                    // start screen in a new task; the share text reaches that app only through the
                    // clipboard.
                    Intent intent =new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cn = launchIntent.getComponent();
                    intent.setComponent(cn);
                    startActivity(intent);
                    AppUtils.setClipboardContent(this, shareContent);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装微信");
                }
            }else if (v == 3){//邀请
                // Opens the invite web page with the user's agent flag and the cached token. The
                // token is URL-encoded so that special characters cannot break the query string.
                AppUtils.jump2WebActivity(this, "https://m.matchhub.example/InviteFriends?l=" + AppUtils.getCurrentUser().getIsAgent() + "&app=2&tk=" + Uri.encode(AppUtils.getCacheToken()));
            }
            // Every branch above reaches this line, including failed launches and codes other than
            // 1 to 3, so once shareContent is ready any click closes the dialog.
            dialog.dismiss();
        });
        dialog.show();
    }
}
