/*
 * Shows a task center screen with a seven-day sign-in strip above a tab bar and pager of task
 * lists. getData asks TaskPresenter for the center's data and its callback fills the sign-in
 * strip, the corner labels and the three TaskListFragment instances; if the newcomer list comes
 * back empty, updateBarCount shrinks the tabs from three to two. The shared fragments list drives
 * the tab count, the tab titles and the pager adapter, so every change to it must be followed by
 * refreshing the navigator and the adapter. Sign-in taps, rule taps and EventBus events all end by
 * calling getData again to reload the screen.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.TaskCenterRefreshEvent;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.SignInRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.TaskCenterDataRspBean;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.presenter.TaskPresenter;
import com.garrovio.baogtuan.androidapp.ui.fragment.TaskListFragment;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.widget.BGTPagerTitleView;
import com.garrovio.baogtuan.androidapp.widget.HXLinePagerIndicator;
import com.garrovio.baogtuan.androidapp.widget.TaskFragmentPagerAdapter;
import com.garrovio.baogtuan.androidapp.widget.scrollview.NoScrollViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 任务
 */
public class TaskCenterActivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    /**
     * The seven day-name labels of the sign-in strip; each gets the matching getNameN text in
     * renderSignPart.
     */
    @BindView(R.id.tv_sign_day1)
    TextView tvSignDay1;
    @BindView(R.id.tv_sign_day2)
    TextView tvSignDay2;
    @BindView(R.id.tv_sign_day3)
    TextView tvSignDay3;
    @BindView(R.id.tv_sign_day4)
    TextView tvSignDay4;
    @BindView(R.id.tv_sign_day5)
    TextView tvSignDay5;
    @BindView(R.id.tv_sign_day6)
    TextView tvSignDay6;
    @BindView(R.id.tv_sign_day7)
    TextView tvSignDay7;
    /**
     * The seven reward labels under the day names; each is filled from the matching getContentN
     * text.
     */
    @BindView(R.id.tv_integral_num1)
    TextView tvIntegralNum1;
    @BindView(R.id.tv_integral_num2)
    TextView tvIntegralNum2;
    @BindView(R.id.tv_integral_num3)
    TextView tvIntegralNum3;
    @BindView(R.id.tv_integral_num4)
    TextView tvIntegralNum4;
    @BindView(R.id.tv_integral_num5)
    TextView tvIntegralNum5;
    @BindView(R.id.tv_integral_num6)
    TextView tvIntegralNum6;
    @BindView(R.id.tv_integral_num7)
    TextView tvIntegralNum7;
    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    @BindView(R.id.task_tab_indicator)
    MagicIndicator taskTabIndicator;
    @BindView(R.id.task_viewpager)
    NoScrollViewPager taskViewpager;
    /**
     * Corner labels over the three tabs; corner1 belongs to the newcomer tab and is hidden once
     * that tab is removed.
     */
    @BindView(R.id.tv_task_corner1)
    TextView taskCorner1;
    @BindView(R.id.tv_task_corner2)
    TextView taskCorner2;
    @BindView(R.id.tv_task_corner3)
    TextView taskCorner3;
    /**
     * Per-day corner labels in the sign-in strip, shown only when the matching cornerN string is
     * non-empty.
     */
    @BindView(R.id.tv_day_corner1)
    TextView tvDayCorner1;
    @BindView(R.id.tv_day_corner2)
    TextView tvDayCorner2;
    @BindView(R.id.tv_day_corner3)
    TextView tvDayCorner3;
    @BindView(R.id.tv_day_corner4)
    TextView tvDayCorner4;
    @BindView(R.id.tv_day_corner5)
    TextView tvDayCorner5;
    @BindView(R.id.tv_day_corner6)
    TextView tvDayCorner6;
    @BindView(R.id.tv_day_corner7)
    TextView tvDayCorner7;
    /**
     * Clickable containers for the seven days; all seven get the same sign-in listener.
     */
    @BindView(R.id.cl_day1)
    ConstraintLayout clDay1;
    @BindView(R.id.cl_day2)
    ConstraintLayout clDay2;
    @BindView(R.id.cl_day3)
    ConstraintLayout clDay3;
    @BindView(R.id.cl_day4)
    ConstraintLayout clDay4;
    @BindView(R.id.cl_day5)
    ConstraintLayout clDay5;
    @BindView(R.id.cl_day6)
    ConstraintLayout clDay6;
    @BindView(R.id.cl_day7)
    ConstraintLayout clDay7;
    /**
     * Overlays marking days already signed; overlay N is shown when the signed-day count is at
     * least N.
     */
    @BindView(R.id.grey_bg_view1)
    View greyBgView1;
    @BindView(R.id.grey_bg_view2)
    View greyBgView2;
    @BindView(R.id.grey_bg_view3)
    View greyBgView3;
    @BindView(R.id.grey_bg_view4)
    View greyBgView4;
    @BindView(R.id.grey_bg_view5)
    View greyBgView5;
    @BindView(R.id.grey_bg_view6)
    View greyBgView6;
    @BindView(R.id.grey_bg_view7)
    View greyBgView7;
    /**
     * Reward banner shown for three seconds by showRewardTip.
     */
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_reward_task_name)
    TextView tvRewardTaskName;
    @BindView(R.id.tv_reward_integral)
    TextView tvRewardIntegral;
    /**
     * Each fragment keeps its own field, so getData can still refresh the daily and limited-time
     * lists after updateBarCount has removed the newcomer fragment from the list.
     */
    private TaskListFragment newerFragment;
    private TaskListFragment dailyFragment;
    private TaskListFragment limitFragment;
    private TaskFragmentPagerAdapter pagerAdapter;

    private TaskPresenter taskPresenter;
    /**
     * Set to false here and not read anywhere in this class.
     */
    private boolean signFlag = false;
    /**
     * Rule target from the last load; stays null until the first successful load, so a rule tap
     * before then does nothing.
     */
    private TaskCenterDataRspBean.TaskRuleBean taskRuleBean;
    /**
     * Consecutive signed days from the last load; the next sign-in submits this plus one.
     */
    private int hasSignDayNum;
    /**
     * Kept by renderSignPart so the sign-in callback can pick the reward text for the day just
     * signed.
     */
    private TaskCenterDataRspBean.SignSettingsBean signSettings;
    /**
     * Source of truth for the tabs: getCount, the title choice and the pager adapter all read this
     * list, so its size (3 or 2) decides the layout.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Posts an UpdateUserInfoEvent before the activity is torn down, so that subscribers can
     * reload user info after leaving this screen.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_task_center_layout;
    }

    /**
     * getData uses the presenter created here, so this must run before any load or sign-in.
     */
    @Override
    public void initData() {
        taskPresenter = new TaskPresenter();
    }

    /**
     * Builds three fragments in the fixed order newcomer, daily, limited-time; getTitleView and
     * getData depend on these indices.
     */
    @Override
    public void initView() {
        newerFragment = TaskListFragment.getInstance();
        fragments.add(newerFragment);
        dailyFragment = TaskListFragment.getInstance();
        fragments.add(dailyFragment);
        limitFragment = TaskListFragment.getInstance();
        fragments.add(limitFragment);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // Read each time the navigator is notified, so after updateBarCount clears the list
            // the bar redraws with two tabs.
            @Override
            public int getCount() {
                return fragments.size();
            }

            // Titles depend on the current list size: with two fragments index 0 is the daily tab
            // and the other is the limited-time tab; with three, 0, 1 and 2 are newcomer, daily
            // and limited-time.
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BGTPagerTitleView simplePagerTitleView = new BGTPagerTitleView(context);
                if (fragments.size() == 2) {
                    if (index == 0) {
                        simplePagerTitleView.setText("日常");
                    } else {
                        simplePagerTitleView.setText("限时");
                    }
                } else {
                    if (index == 0) {
                        simplePagerTitleView.setText("新人");
                    } else if (index == 1) {
                        simplePagerTitleView.setText("日常");
                    } else {
                        simplePagerTitleView.setText("限时");
                    }
                }

                // Normal and selected colours are the same, so only the font size (14 to 15) marks
                // the selected tab; every title is 80dp wide.
                simplePagerTitleView.mNormalSize = 14;
                simplePagerTitleView.mSelectedSize = 15;
                simplePagerTitleView.setWidth(UIUtil.dip2px(context, 80));
                simplePagerTitleView.setNormalColor(Color.parseColor("#303030"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#303030"));
                // A tap selects the page at this title's index; ViewPagerHelper.bind then moves
                // the indicator to match.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        taskViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width underline: 30dp wide, 2dp high, with 1dp corner radius.
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        // Adjust mode is off, so tabs keep their 80dp width instead of stretching to fill the bar.
        commonNavigator.setAdjustMode(false);
        taskTabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(taskTabIndicator, taskViewpager);

        // The adapter gets the same list the navigator reads, so both start with three pages.
        pagerAdapter = new TaskFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        taskViewpager.setAdapter(pagerAdapter);

    }

    /**
     * Loads the center data for the current home shop and redraws the screen; a null response
     * leaves the screen as it was.
     */
    @Override
    public void getData() {
        taskPresenter.getTaskCenterData(Flags.getInstance().homeShopId, new TaskPresenter.TaskDataCallback() {
            @Override
            public void getTaskCenterData(TaskCenterDataRspBean mTaskCenterDataRspBean) {
                if (mTaskCenterDataRspBean != null) {
                    tvSignDays.setText("连续签到" + mTaskCenterDataRspBean.getDayNum() + "天");
                    taskRuleBean = mTaskCenterDataRspBean.getTaskRule();
                    hasSignDayNum = mTaskCenterDataRspBean.getDayNum();
                    //去掉新人
                    if ((null == mTaskCenterDataRspBean.getTaskNewer() || mTaskCenterDataRspBean.getTaskNewer().size() == 0) && fragments.size() == 3) {
                        updateBarCount();
                    }
                    // The sign-in strip is left untouched when the response has no sign settings.
                    if (mTaskCenterDataRspBean.getSignSettings() != null) {
                        renderSignPart(mTaskCenterDataRspBean.getSignSettings(), mTaskCenterDataRspBean.getDayNum());
                    }
                    // Checked after the possible updateBarCount above, so a just-removed newcomer
                    // tab gets no data and its corner label is hidden.
                    if (fragments.size() == 3) {
                        newerFragment.refreshData(mTaskCenterDataRspBean.getTaskNewer());
                        taskCorner1.setVisibility(TextUtils.isEmpty(mTaskCenterDataRspBean.getCornerMarker1()) ? View.GONE : View.VISIBLE);
                        taskCorner1.setText(mTaskCenterDataRspBean.getCornerMarker1());
                    } else {
                        taskCorner1.setVisibility(View.GONE);
                    }
                    // The daily and limited-time lists are refreshed on every load whatever the
                    // tab count, through their own fields.
                    dailyFragment.refreshData(mTaskCenterDataRspBean.getTaskRegular());

                    limitFragment.refreshData(mTaskCenterDataRspBean.getTaskTimeLimit());
                    // A corner label shows only when its text is non-empty; corners 2 and 3 follow
                    // the same rule.
                    taskCorner2.setVisibility(TextUtils.isEmpty(mTaskCenterDataRspBean.getCornerMarker2()) ? View.GONE : View.VISIBLE);
                    taskCorner3.setVisibility(TextUtils.isEmpty(mTaskCenterDataRspBean.getCornerMarker3()) ? View.GONE : View.VISIBLE);
                    taskCorner2.setText(mTaskCenterDataRspBean.getCornerMarker2());
                    taskCorner3.setText(mTaskCenterDataRspBean.getCornerMarker3());
                }
            }
        });
    }

    /**
     * Fills the strip from the sign settings and marks days already signed; for example signNum 3
     * shows overlays 1 to 3 and hides 4 to 7, and 0 hides all seven.
     */
    private void renderSignPart(TaskCenterDataRspBean.SignSettingsBean mSignSettings, int signNum) {
        // Stored for the sign-in callback, which reads the reward text from it after a sign-in
        // succeeds.
        this.signSettings = mSignSettings;
        tvIntegralNum1.setText(mSignSettings.getContent1());
        tvIntegralNum2.setText(mSignSettings.getContent2());
        tvIntegralNum3.setText(mSignSettings.getContent3());
        tvIntegralNum4.setText(mSignSettings.getContent4());
        tvIntegralNum5.setText(mSignSettings.getContent5());
        tvIntegralNum6.setText(mSignSettings.getContent6());
        tvIntegralNum7.setText(mSignSettings.getContent7());

        tvSignDay1.setText(mSignSettings.getName1());
        tvSignDay2.setText(mSignSettings.getName2());
        tvSignDay3.setText(mSignSettings.getName3());
        tvSignDay4.setText(mSignSettings.getName4());
        tvSignDay5.setText(mSignSettings.getName5());
        tvSignDay6.setText(mSignSettings.getName6());
        tvSignDay7.setText(mSignSettings.getName7());

        // Each day's corner text is set only when non-empty; otherwise the label is hidden and
        // keeps its old text.
        if (!TextUtils.isEmpty(mSignSettings.corner1)) {
            tvDayCorner1.setText(mSignSettings.corner1);
            tvDayCorner1.setVisibility(View.VISIBLE);
        } else {
            tvDayCorner1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mSignSettings.corner2)) {
            tvDayCorner2.setText(mSignSettings.corner2);
            tvDayCorner2.setVisibility(View.VISIBLE);
        } else {
            tvDayCorner2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mSignSettings.corner3)) {
            tvDayCorner3.setText(mSignSettings.corner3);
            tvDayCorner3.setVisibility(View.VISIBLE);
        } else {
            tvDayCorner3.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mSignSettings.corner4)) {
            tvDayCorner4.setText(mSignSettings.corner4);
            tvDayCorner4.setVisibility(View.VISIBLE);
        } else {
            tvDayCorner4.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mSignSettings.corner5)) {
            tvDayCorner5.setText(mSignSettings.corner5);
            tvDayCorner5.setVisibility(View.VISIBLE);
        } else {
            tvDayCorner5.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mSignSettings.corner6)) {
            tvDayCorner6.setText(mSignSettings.corner6);
            tvDayCorner6.setVisibility(View.VISIBLE);
        } else {
            tvDayCorner6.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mSignSettings.corner7)) {
            tvDayCorner7.setText(mSignSettings.corner7);
            tvDayCorner7.setVisibility(View.VISIBLE);
        } else {
            tvDayCorner7.setVisibility(View.GONE);
        }


        if (signNum > 0) {
            greyBgView1.setVisibility(View.VISIBLE);
        } else {
            greyBgView1.setVisibility(View.GONE);
        }
        // Every day container gets the same listener, so tapping any day submits the next day
        // number, not the day tapped.
        clDay1.setOnClickListener(clickListener);

        if (signNum > 1) {
            greyBgView2.setVisibility(View.VISIBLE);
        } else {
            greyBgView2.setVisibility(View.GONE);
        }
        clDay2.setOnClickListener(clickListener);

        if (signNum > 2) {
            greyBgView3.setVisibility(View.VISIBLE);
        } else {
            greyBgView3.setVisibility(View.GONE);
        }
        clDay3.setOnClickListener(clickListener);

        if (signNum > 3) {
            greyBgView4.setVisibility(View.VISIBLE);
        } else {
            greyBgView4.setVisibility(View.GONE);
        }
        clDay4.setOnClickListener(clickListener);

        if (signNum > 4) {
            greyBgView5.setVisibility(View.VISIBLE);
        } else {
            greyBgView5.setVisibility(View.GONE);
        }
        clDay5.setOnClickListener(clickListener);

        if (signNum > 5) {
            greyBgView6.setVisibility(View.VISIBLE);
        } else {
            greyBgView6.setVisibility(View.GONE);
        }
        clDay6.setOnClickListener(clickListener);

        if (signNum > 6) {
            greyBgView7.setVisibility(View.VISIBLE);
        } else {
            greyBgView7.setVisibility(View.GONE);
        }
        clDay7.setOnClickListener(clickListener);

    }

    /**
     * Only calls the superclass; setup runs through the overridden base-class hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back_rl, R.id.iv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            // A jumpTo of "11" opens QuestionDetailActivity with the rule's helperId; any other
            // value goes to StartPageDataUtil.jumpToPage.
            case R.id.iv_rule:
                if (taskRuleBean != null) {
                    if (TextUtils.equals("11", taskRuleBean.jumpTo)) {
                        Intent ruleIntent = new Intent(this, QuestionDetailActivity.class);
                        ruleIntent.putExtra("helperId", taskRuleBean.helperId);
                        startActivity(ruleIntent);
                    } else {
                        StartPageDataUtil.jumpToPage(taskRuleBean.jumpTo);
                    }

                }
                break;
        }
    }

    /**
     * Sign-in handler that ignores fast repeat taps; it sends the next day number and, on success,
     * shows the reward and reloads.
     */
    private NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // For example hasSignDayNum 2 submits "3"; this count is only updated by the reload
            // that follows success.
            taskPresenter.signIn(String.valueOf(hasSignDayNum + 1), new TaskPresenter.SignInCallback() {
                @Override
                public void signInSuccess(SignInRspBean mSignInRspBean) {
                    if (signSettings != null) {
                        // Picks the reward for the day just signed from the count before the
                        // reload: 0 gives content1, 2 gives content3, and 6 or more all give
                        // content7.
                        String integral = hasSignDayNum == 0 ? signSettings.getContent1() : hasSignDayNum == 1 ? signSettings.getContent2() : hasSignDayNum == 2 ? signSettings.getContent3() :
                                hasSignDayNum == 3 ? signSettings.getContent4() : hasSignDayNum == 4 ? signSettings.getContent5() : hasSignDayNum == 5 ? signSettings.getContent6() : signSettings.getContent7();
                        showRewardTip("签到成功", integral);
                    }
                    // Reloads so the signed-day overlays, the count and hasSignDayNum reflect the
                    // new sign-in.
                    getData();
                }
            });

        }
    };

    /**
     * Handled on the main thread because getData changes views; any TaskCenterRefreshEvent reloads
     * the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(TaskCenterRefreshEvent mTaskCenterRefreshEvent) {
        getData();
    }

    /**
     * A completed task, posted as its TaskBean, reloads the screen and shows its reward; for
     * example number 5 shows "+5" plus the points unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(TaskCenterDataRspBean.TaskBean taskBean) {
        getData();
        showRewardTip(taskBean.getName(), "+" + taskBean.getNumber());
    }

    /**
     * Shows the banner with the task name and the reward text with the points unit appended, then
     * hides it 3000 ms later through a runnable posted on the banner view.
     */
    private void showRewardTip(String name, String integral) {
        llReward.setVisibility(View.VISIBLE);
        tvRewardTaskName.setText(name);
        tvRewardIntegral.setText(integral + "积分");
        llReward.postDelayed(new Runnable() {
            @Override
            public void run() {
                llReward.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * 3个转为2个，重新设置Fragment
     */
    private void updateBarCount() {
        // Reuses the same list object that the navigator adapter and pager adapter already read,
        // now holding only the daily and limited-time fragments.
        fragments.clear();
        fragments.add(dailyFragment);
        fragments.add(limitFragment);

        // Shrinks the tab bar to 180dp for two 80dp tabs and moves the two remaining corner labels
        // to sit over them.
        taskTabIndicator.getLayoutParams().width = ScreenUtils.dp2px(180);
        RelativeLayout.LayoutParams corner2Params = (RelativeLayout.LayoutParams) taskCorner2.getLayoutParams();
        RelativeLayout.LayoutParams corner3Params = (RelativeLayout.LayoutParams) taskCorner3.getLayoutParams();
        corner2Params.leftMargin = ScreenUtils.dp2px(101);
        corner3Params.rightMargin = ScreenUtils.dp2px(50);
        taskCorner2.setLayoutParams(corner2Params);
        taskCorner3.setLayoutParams(corner3Params);

        // Must follow the list change so getCount and getTitleView rebuild the bar with two
        // titles.
        taskTabIndicator.getNavigator().notifyDataSetChanged();

        // A new adapter is set so the pager rebuilds its pages from the two-entry list.
        pagerAdapter = new TaskFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        taskViewpager.setAdapter(pagerAdapter);
        // Resets both the indicator and the pager to the first tab so the underline and the shown
        // page match after the rebuild.
        taskTabIndicator.onPageSelected(0);
        taskViewpager.setCurrentItem(0);
    }

}
