/*
 * Shows the user's orders as three swipeable tabs: all orders, awaiting-receipt orders and coupon
 * orders, under a header whose back control closes the screen and whose right text opens
 * SaleAfterOrderActivity. initView builds the three fragments, a CommonNavigator of titled tabs
 * with a rounded indicator, binds that indicator to the ViewPager and installs the pager adapter.
 * Before that, initViewPager reads the ViewPager's private left and right edge effects by
 * reflection. The page listener then collapses those effects on every scroll callback, and if
 * reflection failed it does nothing. initView relies on the @BindView fields already being set by
 * the binding class.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EdgeEffect;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.ui.fragment.CouponOrderListFragment;
import com.garrovio.baogtuan.androidapp.ui.fragment.OrderListFragment;
import com.garrovio.baogtuan.androidapp.widget.BGTFragmentPagerAdapter;
import com.garrovio.baogtuan.androidapp.widget.BGTPagerTitleView;
import com.garrovio.baogtuan.androidapp.widget.HXLinePagerIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderListActivity extends BaseActivity {

    /**
     * These five fields are filled by OrderListActivity_ViewBinding and nulled again by its
     * unbind.
     */
    @BindView(R.id.back_rl)
    RelativeLayout topBack;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;

    @BindView(R.id.view_title_text)
    TextView titleText;

    @BindView(R.id.view_title_right_text)
    TextView rightText;

    /**
     * Kept as fields as well as being placed in the pager's fragment list.
     */
    private OrderListFragment allOrderFragment;

    private OrderListFragment receivingOrderFragment;
    private CouponOrderListFragment couponOrderListFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_order_list_layout;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initData() {

    }

    /**
     * Remain null unless initViewPager's reflection succeeds; the page listener checks for that.
     */
    private EdgeEffect leftEdge;

    private EdgeEffect rightEdge;

    @Override
    public void initView() {
        titleText.setText("购物订单");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand header text opens the after-sale order screen.
        rightText.setText("售后");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(OrderListActivity.this, SaleAfterOrderActivity.class));
            }
        });
        // Reads the edge effects off orderViewpager, so it has to run after the bound view fields
        // exist.
        initViewPager();
        List<Fragment> fragments = new ArrayList<>(3);
        allOrderFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        // The "status" argument is what distinguishes the two OrderListFragment instances: -1 for
        // the first tab and 2 for the second.
        bundle.putInt("status", -1);
        allOrderFragment.setArguments(bundle);
        fragments.add(allOrderFragment);
        receivingOrderFragment = new OrderListFragment();

        Bundle receivingBundle = new Bundle();
        receivingBundle.putInt("status", 2);
        receivingOrderFragment.setArguments(receivingBundle);

        fragments.add(receivingOrderFragment);

        // The coupon tab's fragment is created with no arguments.
        couponOrderListFragment = new CouponOrderListFragment();
        fragments.add(couponOrderListFragment);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 3, which must match the size of the fragments list and the title
                // branches below.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BGTPagerTitleView simplePagerTitleView = new BGTPagerTitleView(context);
                // Indexes 0 and 1 get their own titles; any other index falls through to the third
                // title.
                if (index == 0) {
                    simplePagerTitleView.setText("全部");
                } else if (index == 1) {
                    simplePagerTitleView.setText("待收货");
                } else {
                    simplePagerTitleView.setText("券单");
                }
                // Both colours are white, so the 14 to 15 size change is the only difference
                // between normal and selected titles.
                simplePagerTitleView.mNormalSize = 14;
                simplePagerTitleView.mSelectedSize = 15;
                // The 110dp title width equals the indicator's 110dp line width, so the rounded
                // bar covers exactly one tab.
                simplePagerTitleView.setWidth(UIUtil.dip2px(context, 110));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to that title's page.
                        orderViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 28));
                indicator.setLineWidth(UIUtil.dip2px(context, 110));
                indicator.setRoundRadius(UIUtil.dip2px(context, 20));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });

        // With adjust mode off, titles keep their set width instead of being stretched to fill the
        // indicator.
        commonNavigator.setAdjustMode(false);

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the bar follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, orderViewpager);

        BGTFragmentPagerAdapter bgtFragmentPagerAdapter = new BGTFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        orderViewpager.setAdapter(bgtFragmentPagerAdapter);

        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Either edge is null when reflection failed, and the listener then leaves
                // overscroll unchanged.
                if (leftEdge == null || rightEdge == null) {
                    return;
                }
                // Finishing the effects and setting their size to 0x0 on every scroll callback
                // keeps the overscroll glow from being drawn.
                leftEdge.finish();
                rightEdge.finish();
                leftEdge.setSize(0, 0);
                rightEdge.setSize(0, 0);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    // Grabs the ViewPager's private edge effects by reflection so the overscroll glow can be suppressed
    private void initViewPager() {
        @SuppressLint("SoonBlockedPrivateApi") Field leftEdgeFiled;
        @SuppressLint("SoonBlockedPrivateApi") Field rightEdgeFiled;

        try {

            // getDeclaredField searches only the runtime class's own fields; a missing field
            // throws NoSuchFieldException, which the catch below absorbs.
            leftEdgeFiled = orderViewpager.getClass().getDeclaredField("mLeftEdge");
            rightEdgeFiled = orderViewpager.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeFiled != null && rightEdgeFiled != null) {
                // Opens the private fields for reading; both edges are read from the same pager
                // instance that the listener later works on.
                leftEdgeFiled.setAccessible(true);
                rightEdgeFiled.setAccessible(true);
                leftEdge = (EdgeEffect) leftEdgeFiled.get(orderViewpager);
                rightEdge = (EdgeEffect) rightEdgeFiled.get(orderViewpager);
            }
        } catch (Exception e) {
            // On any failure the stack trace is printed and both edges stay null; the screen still
            // works, only with the default glow.
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates; the setup steps run from the overridden BaseActivity hooks above.
        super.onCreate(savedInstanceState);
    }
}
