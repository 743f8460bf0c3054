/*
 * Message tab that hosts three child pages in a ViewPager, with a MagicIndicator tab strip on top.
 * A MessagePresenter is attached in initData and detached in onDestroy. It loads unread counts on
 * every resume while logged in, and its getUnReadCount callback writes the counts into the tab
 * titles and posts the total for the bottom tab. The clear button asks the presenter to mark
 * everything read. clearAllUnRead then broadcasts ClearMessageEvent, which makes this fragment
 * reload its counts, and also refreshes every child page that is currently attached.
 * MessageFragmentEvent switches the page, whether it arrives sticky before the view exists or live
 * afterwards.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.event.ClearMessageEvent;
import com.garrovio.baogtuan.androidapp.event.MessageFragmentEvent;
import com.garrovio.baogtuan.androidapp.event.UnReadInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.MessageCountRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IMessageView;
import com.garrovio.baogtuan.androidapp.presenter.MessagePresenter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.widget.BGTFragmentPagerAdapter;
import com.garrovio.baogtuan.androidapp.widget.BGTPagerTitleView;
import com.garrovio.baogtuan.androidapp.widget.HXLinePagerIndicator;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息标签页: 活动、服务、互动三个子页, 各子页标题后显示未读数, 底部标签显示总未读数; 可一键已读
 */
public class MsgFragment extends BaseFragment implements IMessageView {

    /**
     * The index in TITLES matches the position of the same page in fragments and in the pager.
     */
    private static final String[] TITLES = {"活动", "服务", "互动"};

    private MessagePresenter presenter;
    private ViewPager viewPager;
    /**
     * Filled by getTitleView as the navigator builds its tabs, so it stays empty until the
     * indicator has laid out its titles.
     */
    private final List<BGTPagerTitleView> titleViews = new ArrayList<>();
    /**
     * The three child pages are created once, with the fragment. The pager adapter gets a copy of
     * this list, and clearAllUnRead walks this original list.
     */
    private final List<Fragment> fragments = Arrays.asList(
            new MsgActivitiesFragment(), new MsgServiceFragment(), new MsgInteractionFragment());

    @Override
    public void initData() {
        presenter = new MessagePresenter();
        presenter.addTachView(this);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_msg_layout;
    }

    @Override
    public void initView(View view) {
        viewPager = view.findViewById(R.id.fragment_msg_viewpager);
        MagicIndicator magicIndicator = view.findViewById(R.id.fragment_msg_indicator);
        // With no login token the tap does nothing, so no request is sent.
        view.findViewById(R.id.fragment_msg_clear).setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                presenter.clearAllMessage();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(view.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BGTPagerTitleView titleView = new BGTPagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#303030"));
                // Tapping a tab moves the pager to that index; ViewPagerHelper.bind keeps the
                // indicator in step with swipes.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                titleViews.add(titleView);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 30.0));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setAdapter(new BGTFragmentPagerAdapter(getChildFragmentManager(), new ArrayList<>(fragments)));
        // 冷启动时由推送打开的子页
        MessageFragmentEvent pending = EventBus.getDefault().removeStickyEvent(MessageFragmentEvent.class);
        if (pending != null) {
            viewPager.setCurrentItem(pending.index);
        }
    }

    @Override
    public void getData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are re-read on every resume, so they reflect anything read on other screens. A
        // logged-out user keeps whatever titles are showing.
        if (AppUtils.isLogin()) {
            presenter.getUnReadCount();
        }
    }

    @Override
    public void onDestroy() {
        presenter.disTachView();
        super.onDestroy();
    }

    @Override
    public void getUnReadCount(MessageCountRsp.UnReadCountBean unReadCount) {
        // A null result leaves the titles and the bottom badge unchanged.
        if (unReadCount == null) {
            return;
        }
        setTitle(0, unReadCount.getActivityNum());
        setTitle(1, unReadCount.getServiceNum());
        // The total is sent as text, tagged with 3, in an UnReadInfoEvent for whoever shows the
        // bottom tab badge. For a total of 7 the text is "7".
        EventBus.getDefault().post(new UnReadInfoEvent(3, "" + unReadCount.getTotal()));
    }

    private void setTitle(int index, int unRead) {
        // Counts that arrive before the tab titles exist are dropped. For example, an activity
        // count of 5 shows the first tab as its title followed by " 5", and a count of 0 restores
        // the bare title.
        if (index < titleViews.size()) {
            titleViews.get(index).setText(unRead > 0 ? TITLES[index] + " " + unRead : TITLES[index]);
        }
    }

    @Override
    public void clearAllUnRead() {
        // The ClearMessageEvent subscriber below reacts to this post by requesting fresh counts.
        EventBus.getDefault().post(new ClearMessageEvent());
        // Only attached children are refreshed, because pages the pager has not created yet load
        // their data themselves when they resume.
        for (Fragment fragment : fragments) {
            // The cast requires every child page to implement
            // SwipeRefreshLayout.OnRefreshListener, as MsgInteractionFragment does.
            if (fragment.isAdded()) {
                ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            }
        }
    }

    @Override
    public void complete() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ClearMessageEvent event) {
        if (AppUtils.isLogin()) {
            presenter.getUnReadCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MessageFragmentEvent event) {
        // This can arrive before initView has found the pager; in that case it is ignored.
        if (viewPager != null) {
            viewPager.setCurrentItem(event.index);
        }
    }
}
