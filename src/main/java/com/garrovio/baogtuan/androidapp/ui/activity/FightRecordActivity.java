/*
 * Builds a two-tab screen of fight records, with one FightRecordFragment per tab, told apart only
 * by the int argument "fightType" (0 for all records, 1 for award records). initView creates both
 * fragments in tab order and builds a MagicIndicator CommonNavigator whose anonymous adapter
 * supplies the titles and a rounded indicator bar. It then binds the indicator to the pager and
 * hands the fragment list to the pager adapter. List position, title index and fightType must stay
 * in step: position 0 is titled "全部" and position 1 "获奖记录".
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.ui.fragment.FightRecordFragment;
import com.garrovio.baogtuan.androidapp.widget.BGTFragmentPagerAdapter;
import com.garrovio.baogtuan.androidapp.widget.BGTPagerTitleView;
import com.garrovio.baogtuan.androidapp.widget.HXLinePagerIndicator;
import com.garrovio.baogtuan.androidapp.widget.TitleView;
import com.garrovio.baogtuan.androidapp.widget.scrollview.NoScrollViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FightRecordActivity extends BaseActivity {

    /**
     * Filled by FightRecordActivity_ViewBinding through required lookups; the title bar's back
     * callback closes the screen.
     */
    @BindView(R.id.top_rel)
    TitleView topRel;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.fight_viewpager)
    NoScrollViewPager fightViewpager;

    /**
     * 全部Fragment
     */
    private FightRecordFragment fragmentAll;

    /**
     * 获奖记录Fragment
     */
    private FightRecordFragment fragmentAward;


    @Override
    public void initView() {
        topRel.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void click() {
                finish();
            }
        });

        // Capacity 2 matches the two tabs; add order sets pager position, so fragmentAll must be
        // added first to sit under title index 0.
        ArrayList<Fragment> list = new ArrayList<>(2);
        fragmentAll = new FightRecordFragment();
        Bundle fightAllBundle = new Bundle();
        // fightType 0 pairs this fragment with the "全部" (all) tab at index 0.
        fightAllBundle.putInt("fightType", 0);
        fragmentAll.setArguments(fightAllBundle);
        list.add(fragmentAll);

        fragmentAward = new FightRecordFragment();
        Bundle fightAwardBundle = new Bundle();
        // fightType 1 pairs this fragment with the "获奖记录" (award records) tab at index 1.
        fightAwardBundle.putInt("fightType", 1);
        fragmentAward.setArguments(fightAwardBundle);
        list.add(fragmentAward);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Hard-coded to match the two fragments in list; adding a tab means growing both
                // this count and the list.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BGTPagerTitleView titleView = new BGTPagerTitleView(context);
                // Any index other than 0 gets the award title, so with a count of 2, index 1 is
                // the only other case.
                if (index == 0) {
                    titleView.setText("全部");
                } else {
                    titleView.setText("获奖记录");
                }
                // Both colours below are white, so a selected title differs only by the 14 to 15
                // size change.
                titleView.mNormalSize = 14f;
                titleView.mSelectedSize = 15f;
                // Each title is 165dp wide, the same width the indicator bar uses, so the bar
                // spans exactly one title.
                titleView.setWidth(UIUtil.dip2px(context, 165));
                titleView.setNormalColor(Color.parseColor("#FFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // Clicking a title switches the pager page; index is final so each listener keeps
                // its own tab position.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 触发切换
                        fightViewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                // 28dp tall and 165dp wide with a 20dp corner radius gives a rounded bar one title
                // wide rather than a thin underline.
                indicator.setLineHeight(UIUtil.dip2px(context, 28));
                indicator.setLineWidth(UIUtil.dip2px(context, 165));
                indicator.setRoundRadius(UIUtil.dip2px(context, 20));
                // The bar's start and end edges move on different curves during a page change, one
                // accelerating and the other decelerating with factor 2.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        // With adjust mode off, titles keep their own 165dp width instead of being stretched to
        // share the navigator's width.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);

        // Binding makes the indicator follow pager scrolls and page changes; the title click
        // listeners handle the reverse direction.
        ViewPagerHelper.bind(magicIndicator, fightViewpager);
        // The adapter receives the fragment list built above, in tab order, after the navigator is
        // already bound.
        fightViewpager.setAdapter(new BGTFragmentPagerAdapter(getSupportFragmentManager(), list));
    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_fight_record_layout;
    }
}
