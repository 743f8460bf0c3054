/*
 * Builds the tab row in code and keeps it in step with the selected fragment. Clicks only post an
 * event; the real switch comes back through setCurrentTab, which stores the index, restyles every
 * tab via updateTabSelection and shows the matching fragment. Until setTabData runs the lists are
 * empty, so setCurrentTab and showMsg do nothing.
 */
package com.garrovio.baogtuan.androidapp.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.flyco.tablayout.widget.MsgView;
import com.garrovio.baogtuan.androidapp.event.SwitchFragmentEvent;
import com.garrovio.baogtuan.androidapp.model.bean.TabEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The main bottom tab bar: one icon and title per tab, with drawable icons, a text badge per tab,
 * and the tab's fragment shown in the container (fragments are added once and hidden or shown by
 * flyco's FragmentChangeManager). Tapping another tab posts SwitchFragmentEvent and, once the tab
 * has switched, tells onTabSelect; tapping the current one tells onTabReselect. setCurrentTab
 * switches without telling the listener.
 */
public class HomeTabLayout extends LinearLayout {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#049F89");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#303030");

    /**
     * These four lists run in parallel: index i of each belongs to tab i, kept true by clearing
     * and refilling them together in setTabData.
     */
    private final ArrayList<TabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<ImageView> mIconViews = new ArrayList<>();
    private final ArrayList<TextView> mTitleViews = new ArrayList<>();
    private final ArrayList<MsgView> mMsgViews = new ArrayList<>();
    private FragmentChangeManager mFragmentChangeManager;
    private OnTabSelectListener mListener;
    /**
     * Changed only by setTabData and setCurrentTab, never by a click itself.
     */
    private int mCurrentTab;

    public HomeTabLayout(Context context) {
        this(context, null);
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds the tabs and puts fragments.get(i) behind tab i in the container containerViewId.
     */
    public void setTabData(ArrayList<TabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        // Fragment i must match tab entity i, since setCurrentTab passes the tab index straight to
        // the manager.
        mFragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        // Old tabs go first, so a repeat call replaces the row rather than appending to it.
        removeAllViews();
        mIconViews.clear();
        mTitleViews.clear();
        mMsgViews.clear();
        for (int i = 0; i < mTabEntities.size(); i++) {
            addTab(i, mTabEntities.get(i));
        }
        // Resets to the first tab without calling the listener.
        mCurrentTab = 0;
        updateTabSelection();
    }

    private void addTab(final int position, TabEntity entity) {
        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // dp rounds to whole pixels: at density 2.75 this box is 66px square.
        content.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setSingleLine();
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        content.addView(title, titleParams);
        tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // The badge sits at the top right of the icon.
        MsgView msg = new MsgView(getContext());
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msg.setGravity(Gravity.CENTER);
        msg.setBackgroundColor(Color.parseColor("#FD481F"));
        msg.setIsRadiusHalfHeight(true);
        msg.setPadding(dp(4), 0, dp(4), 0);
        msg.setMinWidth(dp(16));
        msg.setVisibility(GONE);
        // Centred across the tab and shifted 16dp right, the badge's middle lands 4dp past the
        // right edge of the 24dp icon, so a badge at least 16dp wide straddles that edge.
        FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        msgParams.leftMargin = dp(16);
        msgParams.topMargin = dp(2);
        tab.addView(msg, msgParams);

        tab.setOnClickListener(v -> {
            // position is fixed when the tab is built and compared with whatever tab is selected
            // at click time.
            if (mCurrentTab != position) {
                // MainActivity's switchFragmentEvent switches the tab, or opens login for 消息 while logged out
                EventBus.getDefault().post(new SwitchFragmentEvent(position));
                // This sees the new tab only if a subscriber called setCurrentTab during post;
                // when the switch is refused or happens later, onTabSelect is not called.
                if (mCurrentTab == position && mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
        });
        // Width 0 with weight 1 gives tabs equal shares, e.g. 270px each for four across 1080px.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mIconViews.add(icon);
        mTitleViews.add(title);
        mMsgViews.add(msg);
    }

    public void setCurrentTab(int currentTab) {
        // Out-of-range indexes are ignored, and the listener is never called from here.
        if (currentTab < 0 || currentTab >= mTabEntities.size()) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabSelection();
        if (mFragmentChangeManager != null) {
            mFragmentChangeManager.setFragments(currentTab);
        }
    }

    /**
     * Only icons and title colours change; badges keep their visibility.
     */
    private void updateTabSelection() {
        for (int i = 0; i < mTabEntities.size(); i++) {
            boolean selected = i == mCurrentTab;
            TabEntity entity = mTabEntities.get(i);
            mIconViews.get(i).setImageDrawable(selected ? entity.getTabSelectedDrawable() : entity.getTabUnselectedDrawable());
            mTitleViews.get(i).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
    }

    public TextView getTitleView(int tab) {
        // No range check: a bad index throws IndexOutOfBoundsException from the list.
        return mTitleViews.get(tab);
    }

    /**
     * Shows msg as the badge of the tab at position; an empty text or "0" hides the badge.
     */
    public void showMsg(int position, String msg) {
        if (position < 0 || position >= mMsgViews.size()) {
            return;
        }
        MsgView msgView = mMsgViews.get(position);
        // Null counts as empty, and only the exact text "0" hides, so "00" still shows.
        if (TextUtils.isEmpty(msg) || "0".equals(msg)) {
            msgView.setVisibility(GONE);
            return;
        }
        msgView.setText(msg);
        msgView.setVisibility(VISIBLE);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to nearest: 2dp at density 2.75 is 5.5 + 0.5, giving
        // 6px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
