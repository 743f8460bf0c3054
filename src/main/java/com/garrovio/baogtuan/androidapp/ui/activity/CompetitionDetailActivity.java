/*
 * Shows one match room as two pages, match details and match results, driven by a match id taken
 * from the launching intent. initData reads the intent extras and creates the presenter, initView
 * builds both fragments, the two-tab indicator and the pager, and getData asks the presenter for
 * the detail using that presenter. When the detail arrives it is pushed into both fragments and
 * triggers the result request, whose answer goes to the result fragment; a RefreshMatchEvent
 * repeats this chain with the fromOtherActivity flag set. The share button opens a dialog whose
 * buttons copy a text built from server share parameters to the clipboard and open another app, or
 * open an invite web page.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.RefreshMatchEvent;
import com.garrovio.baogtuan.androidapp.model.bean.CompetitionDetailRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.MatchShareRspBean;
import com.garrovio.baogtuan.androidapp.presenter.CompetitionDetailPresenter;
import com.garrovio.baogtuan.androidapp.presenter.CompetitionResultRspBean;
import com.garrovio.baogtuan.androidapp.ui.fragment.CompetitionDetailFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.CompetitionResultFragment;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.BGTFragmentPagerAdapter;
import com.garrovio.baogtuan.androidapp.widget.BGTPagerTitleView;
import com.garrovio.baogtuan.androidapp.widget.HXLinePagerIndicator;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 对战房间
 */

public class CompetitionDetailActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.top)
    ConstraintLayout top;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.competition_viewpager)
    ViewPager competitionViewpager;

    /**
     * Required: an empty or missing value makes initData call finish().
     */
    private String matchId;

    private CompetitionDetailFragment competitionDetailFragment;
    private CompetitionResultFragment competitionResultFragment;

    private CompetitionDetailPresenter presenter;
    private CompetitionDetailRspBean competitionDetail;
    /**
     * Stays empty unless the intent carries LEADER_ID; it is forwarded to the detail fragment and
     * to every detail request.
     */
    private String teamLeaderId = "";
    private boolean isFightFinish = false;  //对战已结束时默认显示结果页
    private boolean isFightFromRecord = false;      //是否从我的记录跳转过来

    /**
     * Empty until the share-parameter request succeeds; the share dialog treats empty as not
     * loaded yet and only then asks for it.
     */
    private String shareContent = "";
    /**
     * Copied from the intent's shareUserId extra and passed into the detail fragment's arguments
     * only when non-empty.
     */
    private String shareUserId = "";


    @Override
    public void initData() {
        // MATCH_ID is the only value the screen cannot work without; FIGHT_COMPLETE and
        // FIGHT_FROM_RECORD default to false when absent.
        matchId = getIntent().getStringExtra("MATCH_ID");
        isFightFinish = getIntent().getBooleanExtra("FIGHT_COMPLETE", false);
        isFightFromRecord = getIntent().getBooleanExtra("FIGHT_FROM_RECORD", false);
        // The containsKey checks keep the empty-string defaults when a key is missing, since
        // getStringExtra would return null then.
        if (getIntent().getExtras().containsKey("LEADER_ID"))
            teamLeaderId = getIntent().getStringExtra("LEADER_ID");
        if (getIntent().getExtras().containsKey("shareUserId"))
            shareUserId = getIntent().getStringExtra("shareUserId");
        // finish() only schedules closing; the method still goes on and creates the presenter.
        if (TextUtils.isEmpty(matchId))
            finish();
        // Created once and kept for getData, the refresh event and the share request.
        if (presenter == null)
            presenter = new CompetitionDetailPresenter();
    }

    @Override
    public void initView() {
        // Page order is fixed: index 0 is the detail fragment and index 1 the result fragment,
        // matching the tab titles and the setCurrentItem(1) used when a finished match loads.
        ArrayList<Fragment> list = new ArrayList<>(2);
        competitionDetailFragment = new CompetitionDetailFragment();
        Bundle fragmentData = new Bundle();
        // Keys are put only when non-empty, so the fragment sees an absent key rather than an
        // empty string.
        if (!TextUtils.isEmpty(teamLeaderId))
            fragmentData.putString("LEADER_ID", teamLeaderId);
        if (!TextUtils.isEmpty(shareUserId))
            fragmentData.putString("shareUserId", shareUserId);
        competitionDetailFragment.setArguments(fragmentData);
        list.add(competitionDetailFragment);

        competitionResultFragment = new CompetitionResultFragment();
        list.add(competitionResultFragment);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must stay equal to the number of fragments in list, or tabs and pages fall out
                // of step.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BGTPagerTitleView titleView = new BGTPagerTitleView(context);
                if (index == 0)
                    titleView.setText("对战明细");
                else
                    titleView.setText("对战结果");
                // Both states use white text; the selected tab differs only by size, 15 against
                // 14.
                titleView.mNormalSize = 14.0f;
                titleView.mSelectedSize = 15.0f;
                titleView.setWidth(UIUtil.dip2px(context, 165));
                titleView.setNormalColor(Color.parseColor("#FFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // Tapping a tab moves the pager; the other direction, pager to tab, comes from
                // ViewPagerHelper.bind below.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        competitionViewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                // The indicator is 28dp tall and 165dp wide, the same width as each title, with a
                // 20dp corner radius.
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 28));
                indicator.setLineWidth(UIUtil.dip2px(context, 165));
                indicator.setRoundRadius(UIUtil.dip2px(context, 20));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        // With adjust mode off the titles keep their fixed 165dp widths instead of being stretched
        // to share the navigator's width.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, competitionViewpager);
        BGTFragmentPagerAdapter pagerAdapter = new BGTFragmentPagerAdapter(getSupportFragmentManager(), list);
        competitionViewpager.setAdapter(pagerAdapter);
    }

    private CompetitionDetailPresenter.MatchDetailCallback matchDetailCallback = new CompetitionDetailPresenter.MatchDetailCallback() {
        @Override
        public void getMatchDetail(CompetitionDetailRspBean detail, boolean fromOtherActivity) {
            // A reply that arrives after the activity started finishing is dropped, so no fragment
            // is touched during teardown.
            if (isFinishing())
                return;
            competitionDetail = detail;
            if (competitionDetailFragment != null)
                competitionDetailFragment.setDetail(detail, isFightFinish, fromOtherActivity, isFightFromRecord);
            if (competitionResultFragment != null)
                competitionResultFragment.setDetail(detail);
            // The result request is made only from here, so results always follow a fresh detail,
            // on the first load and on every refresh event.
            presenter.getResult(matchId, resultCallback);

            // For a finished match, opened with FIGHT_COMPLETE true, each delivered non-null
            // detail moves the pager to the result page, including after a refresh.
            if (detail != null && competitionViewpager != null && isFightFinish)
                competitionViewpager.setCurrentItem(1);

        }
    };

    private CompetitionDetailPresenter.MatchResultCallback resultCallback = new CompetitionDetailPresenter.MatchResultCallback() {
        @Override
        public void getResult(CompetitionResultRspBean result) {
            if (competitionResultFragment != null)
                competitionResultFragment.setResult(result);

        }
    };

    @Override
    public void getData() {
        // false marks the initial load; the refresh event below sends true, which the detail
        // callback forwards to the detail fragment.
        presenter.getDetail(matchId, teamLeaderId, matchDetailCallback, false);
    }

    private void initShareInfo(){
        // Only stores the text; nothing goes to the clipboard here, so the user has to tap a
        // dialog button again once it has loaded.
        presenter.getMatchShareParam(matchId,new CompetitionDetailPresenter.MatchShareCallback() {
            @Override
            public void getMatchShareParam(MatchShareRspBean bean) {
                // The four server values are joined with a fixed separator, e.g. info Join, match
                // 12, leader 34 and user 56 give Join====>>>>12====>>>>34====>>>>56; a null bean
                // leaves shareContent empty so the next tap asks again.
                if (bean != null)
                    shareContent = bean.getInfo()+"====>>>>"+bean.getMatchId()+"====>>>>"+bean.getTeamLeaderId()+"====>>>>"+bean.getShareUserId();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_competition_detail_layout;
    }

    /**
     * Both ids reach this method through the binding class's click listeners.
     */
    @OnClick({R.id.back_rl, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;

            case R.id.tv_share:
                showShareDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshMatchEvent eventBusBean) {
        // Refetches the detail with the fromOtherActivity flag true, which again refreshes both
        // fragments and then fetches the result.
        presenter.getDetail(matchId, teamLeaderId, matchDetailCallback, true);
    }

    private void showShareDialog() {
        final MultipurposeDialog multipurposeDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_share_layout)
                .setButton1Id(R.id.dialog_button_qq, "")
                .setButton2Id(R.id.dialog_button_wx, "")
                .setButton3Id(R.id.dialog_button3_id, "立即邀请")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(CompetitionDetailActivity.this)
                .build();
        // Neither the back key nor an outside tap closes the dialog, so it closes only through its
        // own controls.
        multipurposeDialog.setCancelable(false);
        multipurposeDialog.setCanceledOnTouchOutside(false);
        multipurposeDialog.setmClickListener((viewId) -> {
            // 分享内容未加载时先请求，本次点击不处理
            if(viewId!=6 && TextUtils.isEmpty(shareContent)){
                initShareInfo();
                // Returning here skips dismiss, so the dialog stays open for a second tap after
                // the request has filled shareContent.
                return;
            }
            if (viewId == 1) {
                //qq
                try {
                    // The clipboard copy comes after startActivity, so if no app handles this
                    // scheme the exception skips the copy and only the toast is shown.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    AppUtils.setClipboardContent(this, shareContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装QQ");
                }
            } else if (viewId == 2) {
                //微信
                try {

                    PackageManager packageManager = getPackageManager();
                    // When the target package is not installed the lookup returns null and
                    // getComponent below throws; the catch turns that into the install hint toast.
                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    // A fresh launcher intent with only the component copied over starts that app
                    // at its main screen in a new task.
                    Intent intent1 = new Intent(Intent.ACTION_MAIN);
                    intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cmp = intent.getComponent();
                    intent1.setComponent(cmp);
                    startActivity(intent1);
                    AppUtils.setClipboardContent(this, shareContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toastCustomText("请检查是否安装微信");
                }
            } else if (viewId == 3) {
                // Opens an invite web page whose query carries the current user's agent flag and
                // the cached token; shareContent is not used in this branch.
                AppUtils.jump2WebActivity(this, "https://m.invite-host.example/InviteFriends?l=" + AppUtils.getCurrentUser().getIsAgent() + "&app=2&tk=" + AppUtils.getCacheToken());
            }
            // Reached after every branch that did not return early, including ids matching none of
            // 1, 2 or 3 and failed launches, so each such tap closes the dialog.
            multipurposeDialog.dismiss();
        });
        multipurposeDialog.show();
    }

}
