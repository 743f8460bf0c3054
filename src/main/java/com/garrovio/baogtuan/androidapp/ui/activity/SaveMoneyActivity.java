/*
 * Hosts two SaveMoneyFragment pages in a ViewPager under a two-tab indicator, with header buttons
 * that close the screen or open the order list and recharge screens. initView builds both
 * fragments, each told its page through an "index" argument, then links the indicator to the pager
 * through ViewPagerHelper and sets the pager's adapter. A countdown timer in CountDownTimerUtil
 * starts in initData and is cancelled in onDestroy, which ties its lifetime to this activity.
 * getData loads nothing.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.ui.fragment.SaveMoneyFragment;
import com.garrovio.baogtuan.androidapp.util.CountDownTimerUtil;
import com.garrovio.baogtuan.androidapp.widget.BGTFragmentPagerAdapter;
import com.garrovio.baogtuan.androidapp.widget.BGTPagerTitleView;
import com.garrovio.baogtuan.androidapp.widget.HXLinePagerIndicator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SaveMoneyActivity extends BaseActivity{
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Both pages are the same fragment class; only their "index" argument tells them apart.
     */
    private SaveMoneyFragment tgFragment,integralFragment;

    @Override
    public void initData() {
        // Started here and cancelled in onDestroy, so the timer runs only while this activity
        // exists.
        CountDownTimerUtil.startTimer();
    }

    @Override
    protected void onDestroy() {
        CountDownTimerUtil.cancelTimer();
        super.onDestroy();
    }

    @Override
    public void initView() {
        ArrayList<Fragment> fragmentList = new ArrayList<>(2);
        tgFragment = new SaveMoneyFragment();
        Bundle tgB = new Bundle();
        // The fragments receive 0 and 3 as their "index" values, while their positions in the
        // pager are 0 and 1.
        tgB.putInt("index",0);
        tgFragment.setArguments(tgB);
        fragmentList.add(tgFragment);
        integralFragment = new SaveMoneyFragment();
        Bundle integralB = new Bundle();
        integralB.putInt("index",3);
        integralFragment.setArguments(integralB);
        fragmentList.add(integralFragment);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the size of fragmentList, because tab i selects pager item i.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BGTPagerTitleView simplePagerTitleView = new BGTPagerTitleView(context);
                // Any index other than 0 gets the second title.
                if (index == 0) {
                    simplePagerTitleView.setText("团币抢购");
                } else {
                    simplePagerTitleView.setText("积分兑换");
                }
                // Fields set directly on the title view: the text grows from 14 to 16 when its tab
                // is selected.
                simplePagerTitleView.mNormalSize = 14;
                simplePagerTitleView.mSelectedSize = 16;
                // Each tab is a fixed 85 dp wide, and with adjust mode off below it keeps that
                // width instead of being stretched.
                simplePagerTitleView.setWidth(UIUtil.dip2px(context, 85));
                simplePagerTitleView.setNormalColor(Color.parseColor("#303030"));
                // The normal and selected colours are the same, so a selected tab stands out only
                // by its larger text and the indicator line.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#303030"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator linePagerIndicator = new HXLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30 dp width set below instead of
                // matching each title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // An accelerating start and a decelerating end make the line stretch and then
                // catch up as the pager is swiped.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }

        });
        // Left off so the tabs keep their set width rather than dividing the bar evenly.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        // Pager scrolls now move the indicator; tab taps move the pager through the setCurrentItem
        // call in each title's listener.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        BGTFragmentPagerAdapter fragmentPagerAdapter = new BGTFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    @Override
    public void getData() {

    }

    @OnClick({R.id.back_rl,R.id.activity_save_money_order, R.id.activity_save_money_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.activity_save_money_order:
                startActivity(new Intent(this,OrderListActivity.class));
                break;
            case R.id.activity_save_money_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_save_money_layout;
    }
}
