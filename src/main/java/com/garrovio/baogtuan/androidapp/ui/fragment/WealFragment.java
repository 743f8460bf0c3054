/*
 * Runs the welfare page: a collapsing header showing the user's integral, a banner for integral
 * about to expire, one recommended task, up to six reward bubbles and two tabbed lists held by
 * WealDiningVirtualFragment pages. initData creates the presenter and attaches this view, and
 * onResume asks it for the index each time the page shows. The result comes back in
 * blockWelfareInfo, which fills the header, the bubbles and both child lists. Tapping a bubble
 * sends the record id stored in its tag to takeWelfare, and blockTakeWelfare then hides that
 * bubble and requests the index again. Most clicks check login first and otherwise open the login
 * view.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.event.RefreshUserInfoEvent;
import com.garrovio.baogtuan.androidapp.event.UnReadInfoEvent;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.WelfareIndexRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IWelfareIndexView;
import com.garrovio.baogtuan.androidapp.presenter.WelfareIndexPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.IntegralDetailedActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.SaveMoneyActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.widget.BGTFragmentPagerAdapter;
import com.garrovio.baogtuan.androidapp.widget.BGTPagerTitleView;
import com.garrovio.baogtuan.androidapp.widget.HXLinePagerIndicator;
import com.garrovio.baogtuan.androidapp.widget.scrollview.NoScrollViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IWelfareIndexView so the presenter can hand results back through blockWelfareInfo and
 * blockTakeWelfare.
 */
public class WealFragment extends BaseFragment implements IWelfareIndexView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Shows either the integral or a login prompt, and is also clickable; the collapsed header
     * title copies its current text.
     */
    @BindView(R.id.tgt_weal_fragment_login)
    TextView loginText;//积分
    @BindView(R.id.tgt_weal_fragment_task_name)
    TextView taskTitleText;
    @BindView(R.id.tgt_weal_fragment_task_amount)
    TextView taskAmountText;

    /**
     * Banner for integral about to expire; blockWelfareInfo shows it only when that amount is
     * nonzero.
     */
    @BindView(R.id.tgt_weal_fragment_integration_tips)
    RelativeLayout expireIntegralRl;
    @BindView(R.id.tgt_weal_fragment_integration_text)
    TextView expireIntegralText;
    @BindView(R.id.tgt_weal_fragment_task_icon)
    ImageView taskIcon;

    @BindView(R.id.top)
    LinearLayout llTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * The six bubbles in fixed order, so positions 0 to 5 match both the numbers passed to
     * getRewardAmount and the entries of indexList.
     */
    @BindViews({R.id.tgt_weal_fragment_bubble_one, R.id.tgt_weal_fragment_bubble_two,
            R.id.tgt_weal_fragment_bubble_three, R.id.tgt_weal_fragment_bubble_four,
            R.id.tgt_weal_fragment_bubble_five, R.id.tgt_weal_fragment_bubble_six})
    List<View> bubbleViews;

    private WelfareIndexPresenter mPresenter;
    /**
     * Pool of bubble positions not yet used in the current fill, kept as strings "0" to "5";
     * blockWelfareInfo refills it and randomIndex drains it.
     */
    private List<String> indexList = new ArrayList<>();
    /**
     * Both tabs use the same class and differ only by their "index" argument; initView creates
     * them, and they must exist before blockWelfareInfo calls updateListInfo on them.
     */
    private WealDiningVirtualFragment diningFragment;
    private WealDiningVirtualFragment virtualFragment;

    /**
     * Latest index result, stored even when null; the task-finish click reads its recommended task
     * from here.
     */
    private WelfareIndexRsp.WelfareIndexBean welfareIndexBean;

    /**
     * 更新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUserInfoEvent event) {
        // Delivered on the main thread; appending "" turns the numeric integral into text.
        loginText.setText(event.loginInfo.getIntegral() + "");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_weal_layout;
    }

    @Override
    public void initData() {
        // The null check keeps a single presenter even if initData runs again.
        if (mPresenter == null) {
            mPresenter = new WelfareIndexPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expands the header without animation on each resume, so the offset listener starts from
        // the expanded title state.
        appBarLayout.setExpanded(true, false);
        // Reloads the index every time the page resumes, not just once.
        mPresenter.getWelfareIndexInfo();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Detaches this view from the presenter before the fragment is torn down.
            mPresenter.disTachView();
        }
        super.onDestroy();
    }


    @Override
    public void getData() {

    }

    @Override
    public void initView(View view) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and grows negative while collapsing. With a
                // threshold of 459 px, an offset of -460 takes this branch (white bar, dark title
                // showing the integral), while -400 takes the else branch.
                if (i <= -ScreenUtils.dp2px(153.0f)) {
                    llTop.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvTitle.setTextColor(Color.parseColor("#303030"));
                    // 积分
                    tvTitle.setText("积分：" + loginText.getText().toString());
                } else {
                    // The leading 00 is a zero alpha, so the bar is fully transparent over the
                    // expanded header.
                    llTop.setBackgroundColor(Color.parseColor("#00ffffff"));
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    tvTitle.setText("会员福利");
                }
            }
        });
        // Both pages go into one list, in the same order as the tab titles: 0 is the first tab and
        // 1 the second.
        ArrayList<Fragment> fragmentList = new ArrayList<>(2);

        diningFragment = new WealDiningVirtualFragment();
        Bundle diningBundle = new Bundle();
        diningBundle.putInt("index", 0);
        diningFragment.setArguments(diningBundle);
        fragmentList.add(diningFragment);

        virtualFragment = new WealDiningVirtualFragment();
        Bundle virtualBundle = new Bundle();
        virtualBundle.putInt("index", 1);
        virtualFragment.setArguments(virtualBundle);
        fragmentList.add(virtualFragment);

        CommonNavigator commonNavigator = new CommonNavigator(view.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Fixed at 2 to match fragmentList; getTitleView treats index 0 as the first title
                // and any other index as the second.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BGTPagerTitleView pagerTitleView = new BGTPagerTitleView(context);
                if (index == 0) {
                    pagerTitleView.setText("餐饮");
                } else {
                    pagerTitleView.setText("虚拟");
                }
                pagerTitleView.mNormalSize = 14.0f;
                pagerTitleView.mSelectedSize = 15.0f;
                // Normal and selected colors are identical, so only the size (14 versus 15) marks
                // the selected tab.
                pagerTitleView.setNormalColor(Color.parseColor("#303030"));
                pagerTitleView.setSelectedColor(Color.parseColor("#303030"));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each title switches the pager to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        // With adjust mode off, the titles keep their own widths instead of sharing the navigator
        // width equally.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection so the tab line follows page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Uses the child fragment manager because the two pages are nested inside this fragment.
        viewPager.setAdapter(new BGTFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
    }

    @OnClick({R.id.tgt_weal_fragment_save_money, R.id.tgt_weal_fragment_integral_detailed,
            R.id.tgt_weal_fragment_task_more, R.id.tgt_weal_fragment_integration_close, R.id.tgt_weal_fragment_task_finish,
            R.id.tgt_weal_fragment_bubble_one, R.id.tgt_weal_fragment_bubble_two, R.id.tgt_weal_fragment_bubble_three,
            R.id.tgt_weal_fragment_bubble_four, R.id.tgt_weal_fragment_bubble_five, R.id.tgt_weal_fragment_bubble_six,
            R.id.tgt_weal_fragment_login})
    public void onClick(View view) {
        // The login text falls through to the integral-detail case, so both open the same screen.
        switch (view.getId()) {
            case R.id.tgt_weal_fragment_save_money:
                if (AppUtils.isLogin()) {
                    startActivity(new Intent(mContext, SaveMoneyActivity.class));
                } else {
                    LoginUtil.showLoginView(mContext);
                }
                break;
            case R.id.tgt_weal_fragment_login:
            case R.id.tgt_weal_fragment_integral_detailed:
                if (AppUtils.isLogin()) {
                    // Rebuilds the user from the JSON saved under "user_info" and passes its
                    // integral to the detail screen as "amount".
                    AuthCodeLoginRsp.UserInfo userInfo = new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {
                    }.getType());
                    Intent intent = new Intent(mContext, IntegralDetailedActivity.class);
                    intent.putExtra("amount", userInfo.getIntegral());
                    startActivity(intent);
                } else {
                    LoginUtil.showLoginView(mContext);
                }
                break;
            case R.id.tgt_weal_fragment_task_more:
                if (AppUtils.isLogin()) {
                    startActivity(new Intent(mContext, TaskCenterActivity.class));
                } else {
                    LoginUtil.showLoginView(mContext);
                }
                break;
            case R.id.tgt_weal_fragment_integration_close:
                // INVISIBLE keeps the banner's space in the layout; the next blockWelfareInfo
                // shows it again if expiring integral is still nonzero.
                expireIntegralRl.setVisibility(View.INVISIBLE);
                break;
            case R.id.tgt_weal_fragment_task_finish:
                if (AppUtils.isLogin()) {
                    // Does nothing until an index result with a recommended task has arrived.
                    if (welfareIndexBean != null && welfareIndexBean.getRecommend_task() != null) {
                        StartPageDataUtil.jumpToPage(welfareIndexBean.getRecommend_task().getJumpToType());
                    }
                } else {
                    LoginUtil.showLoginView(mContext);
                }
                break;
            // Each bubble id maps to its fixed position in bubbleViews.
            case R.id.tgt_weal_fragment_bubble_one:
                getRewardAmount(0);
                break;
            case R.id.tgt_weal_fragment_bubble_two:
                getRewardAmount(1);
                break;
            case R.id.tgt_weal_fragment_bubble_three:
                getRewardAmount(2);
                break;
            case R.id.tgt_weal_fragment_bubble_four:
                getRewardAmount(3);
                break;
            case R.id.tgt_weal_fragment_bubble_five:
                getRewardAmount(4);
                break;
            case R.id.tgt_weal_fragment_bubble_six:
                getRewardAmount(5);
                break;

        }
    }

    /**
     * Takes a position from 0 to 5. The bubble's tag is the record id set in blockWelfareInfo. The
     * position goes to the presenter so it can come back in blockTakeWelfare and that bubble can
     * be hidden.
     */
    private void getRewardAmount(int position) {
        if (!AppUtils.isLogin()) {
            LoginUtil.showLoginView(mContext);
            return;
        }
        String payID = (String) bubbleViews.get(position).getTag();
        mPresenter.takeWelfare(payID, position);
    }

    @Override
    public void blockWelfareInfo(WelfareIndexRsp.WelfareIndexBean data) {
        welfareIndexBean = data;
        if (data != null) {
            if (data.getWelfareList() != null && data.getWelfareList().size() > 0) {
                // Posts the unread event with 2 and a label when rewards are waiting, and with an
                // empty label otherwise.
                EventBus.getDefault().post(new UnReadInfoEvent(2, "待领"));
                // 显示气泡内容
                indexList.clear();
                // Refills the pool with all six positions so this fill can use any bubble.
                indexList.add("0");
                indexList.add("1");
                indexList.add("2");
                indexList.add("3");
                indexList.add("4");
                indexList.add("5");
                // Hides every bubble first, so bubbles from an earlier result don't stay visible
                // if fewer rewards arrive now.
                for (int i = 0; i < bubbleViews.size(); i++) {
                    bubbleViews.get(i).setVisibility(View.INVISIBLE);
                }
                // Shows at most six rewards. With 8 rewards only the first 6 appear; with 3
                // rewards, 3 bubbles drawn at random appear. Each draw removes its position from
                // the pool, so no bubble is used twice.
                for (int i = 0; i < (data.getWelfareList().size()>6? 6:data.getWelfareList().size()); i++) {
                    View viewBubble = (View) bubbleViews.get(randomIndex());
                    viewBubble.setVisibility(View.VISIBLE);
                    // Stores the record id on the bubble itself; getRewardAmount reads it back
                    // when the bubble is tapped.
                    viewBubble.setTag(data.getWelfareList().get(i).getRewardRecordId());
                    TextView text = viewBubble.findViewById(R.id.view_bubble_content_text);
                    // Two lines in the bubble: the reward number above the reward name.
                    text.setText(data.getWelfareList().get(i).getRewardNumber() + "\n" + data.getWelfareList().get(i).getRewardName());
                }
            } else {
                EventBus.getDefault().post(new UnReadInfoEvent(2, ""));
            }
            // The integral shows only when logged in; otherwise the same view becomes the login
            // prompt.
            if (AppUtils.isLogin()) {
                loginText.setText(data.getIntegral() + "");
            } else {
                loginText.setText("立即登录 >");
            }
            if (data.getToExpireIntegral() != 0) {
                expireIntegralRl.setVisibility(View.VISIBLE);
                expireIntegralText.setText("即将过期：" + data.getToExpireIntegral() + "积分");
            } else {
                expireIntegralRl.setVisibility(View.INVISIBLE);
            }
            // When there is no recommended task, the previous task text and icon stay as they
            // were.
            if (data.getRecommend_task() != null) {
                taskTitleText.setText(data.getRecommend_task().getName());
                taskAmountText.setText(data.getRecommend_task().getRewardNumber() + "积分");
                // Loading with the application context ties the image request to the application
                // instead of this fragment.
                Glide.with(BaseApplication.getInstance().getApplicationContext())
                        .load(data.getRecommend_task().getImg())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(taskIcon);
            }

            // The second recommend group goes to the virtual tab (index 1) and the first to the
            // dining tab (index 0).
            virtualFragment.updateListInfo(data.getRecommend_group2());
            diningFragment.updateListInfo(data.getRecommend_group1());
        }
    }

    /**
     * random 气泡随机显示
     * @return 因为气泡必须显示 从气泡 List中随机一个索引
     */
    private int randomIndex() {
        // Picks uniformly from the positions still in the pool. Example: with pool ["0","3","5"],
        // nextInt(3) returning 1 gives 3 and leaves ["0","5"]. The pool must not be empty, because
        // nextInt(0) throws; blockWelfareInfo draws at most six times after a refill.
        Random random = new Random();
        int rand = random.nextInt(indexList.size());
        int index = Integer.parseInt(indexList.get(rand));
        // remove(int) removes by list index, not by value, which is the slot just read.
        indexList.remove(rand);
        return index;
    }

    @Override
    public void blockTakeWelfare(int position) {
        // Hides the claimed bubble at once; the refreshed index then redraws all bubbles and the
        // integral.
        bubbleViews.get(position).setVisibility(View.INVISIBLE);
        // 重新获取列表,切应该更细积分等信息
        mPresenter.getWelfareIndexInfo();
        // Tells other subscribers that the user's information changed after a claim.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }
}
