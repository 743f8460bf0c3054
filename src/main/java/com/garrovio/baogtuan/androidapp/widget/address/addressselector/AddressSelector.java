/*
 * Lays out a vertical stack of a tab row, a thin line and a list, and keeps them in step through
 * three pieces of shared state: the tabs, selectedPositions (one list index per level) and
 * currentTab. List taps go through onCityClick, which records the pick, clears deeper levels and
 * moves on. Tab taps go through onTabClick, which only changes currentTab and tells the listener.
 * updateTabs redraws tab text, colour and visibility from that state each time, and the list
 * colours its rows from the same state.
 */
package com.garrovio.baogtuan.androidapp.widget.address.addressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Level-by-level area picker: a row of tabs (one per level, e.g. province, city, district) above
 * a list. Picking an entry writes its name on the current tab and opens the next tab; the caller
 * then gives the next level's entries through setCities. Tapping an earlier tab goes back to that
 * level, and the caller refills the list in onTabSelected.
 */
public class AddressSelector extends LinearLayout {

    /**
     * Placeholder text shown on any level that has no pick yet.
     */
    private static final String EMPTY_TEXT = "请选择";

    private final LinearLayout tabLayout;
    private final View indicator;
    private final CityAdapter adapter = new CityAdapter();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Whatever list the caller passed last. The adapter reads it directly, so a list changed from
     * outside must be followed by setCities to refresh the rows.
     */
    private List<? extends CityInterface> cities = new ArrayList<>();
    /**
     * The list position picked on each tab, or -1.
     */
    private int[] selectedPositions = new int[0];
    /**
     * Index of the level the list currently stands for. It stays within 0 to tabs.size() - 1.
     */
    private int currentTab;

    private int textEmptyColor = Color.parseColor("#999999");
    private int textSelectedColor = Color.parseColor("#333333");
    private int textNormalColor = Color.parseColor("#333333");
    private int listTextNormalColor = Color.parseColor("#333333");
    private int listTextSelectedColor = Color.parseColor("#333333");

    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        indicator = new View(context);
        indicator.setBackgroundColor(textSelectedColor);
        // The line starts with zero width; updateTabs sets its width and offset once layout has
        // run.
        addView(indicator, new LayoutParams(0, dp(2)));
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onCityClick(position));
        // Weight 1 with zero height lets the list take all the height left under the tab row and
        // the line.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Three levels by default. Calling setTabAmount again drops all picks.
        setTabAmount(3);
    }

    /**
     * Rebuilds the tabs for the given number of levels and starts again at the first.
     */
    public void setTabAmount(int tabAmount) {
        tabLayout.removeAllViews();
        tabs.clear();
        for (int i = 0; i < tabAmount; i++) {
            Tab tab = new Tab(getContext(), i);
            tab.setOnClickListener(v -> onTabClick(((Tab) v).getIndex()));
            tabLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        selectedPositions = new int[tabAmount];
        // -1 marks a level with nothing picked.
        Arrays.fill(selectedPositions, -1);
        currentTab = 0;
        updateTabs();
    }

    public void setCities(List<? extends CityInterface> cities) {
        // null becomes an empty list, so the adapter never has to check for it.
        this.cities = cities == null ? new ArrayList<>() : cities;
        adapter.notifyDataSetChanged();
    }

    public void setLineColor(int color) {
        indicator.setBackgroundColor(color);
    }

    public void setTextEmptyColor(int color) {
        textEmptyColor = color;
        updateTabs();
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        updateTabs();
    }

    public void setListTextSelectedColor(int color) {
        listTextSelectedColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void onCityClick(int position) {
        CityInterface city = cities.get(position);
        int tabPosition = currentTab;
        // Example with three tabs: picking row 4 on tab 0 stores {4, -1, -1} and moves currentTab
        // to 1. Going back and picking on tab 0 again resets levels 1 and 2 to -1, so they show
        // the placeholder and are hidden unless current.
        selectedPositions[tabPosition] = position;
        // A new pick clears the levels below it; the next level opens empty.
        for (int i = tabPosition + 1; i < selectedPositions.length; i++) {
            selectedPositions[i] = -1;
        }
        // On the last level currentTab stays put, so the row just picked stays highlighted and
        // further taps replace it.
        if (tabPosition < tabs.size() - 1) {
            currentTab = tabPosition + 1;
        }
        // updateTabs runs before the name is set because it resets unpicked tabs to the
        // placeholder. This tab is already marked in selectedPositions, so the name set next is
        // not overwritten.
        updateTabs();
        tabs.get(tabPosition).setText(city.getCityName());
        // Redraws the rows so their colours follow the new currentTab.
        adapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            // tabPosition is the level the pick was made on, not the level that just opened.
            onItemClickListener.itemClick(this, city, tabPosition, position);
        }
    }

    private void onTabClick(int index) {
        // Tapping the tab that is already current only reports a reselect and changes nothing.
        if (index == currentTab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tabs.get(index));
            }
            return;
        }
        // Going back keeps the deeper picks and their tab names. The list still holds the old
        // level's entries until the caller calls setCities.
        currentTab = index;
        updateTabs();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tabs.get(index));
        }
    }

    /**
     * Shows the tabs up to the current one (and any picked beyond it), colours them and moves the
     * line under the current tab.
     */
    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean picked = selectedPositions[i] != -1;
            // A tab past the current one stays visible only while it keeps a pick. Unpicked tabs
            // beyond the current one are GONE, so they cannot be tapped.
            tab.setVisibility(picked || i == currentTab ? VISIBLE : GONE);
            if (!picked) {
                tab.setText(EMPTY_TEXT);
                tab.setTextColor(textEmptyColor);
            } else {
                tab.setTextColor(i == currentTab ? textSelectedColor : textNormalColor);
            }
        }
        // Posted so it runs after the tabs are laid out with their new text; before that, getWidth
        // and getLeft would still hold the old values.
        post(() -> {
            if (currentTab < tabs.size()) {
                Tab tab = tabs.get(currentTab);
                indicator.getLayoutParams().width = tab.getWidth();
                indicator.setTranslationX(tab.getLeft());
                indicator.requestLayout();
            }
        });
    }

    private int dp(float value) {
        // Truncates the result, e.g. 44dp at density 2.75 gives 121 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The tab of one level; getIndex is its level.
     */
    public static class Tab extends TextView {
        private final int index;

        public Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12dp of side padding, converted with the screen density and truncated.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, 0, padding, 0);
        }

        public int getIndex() {
            return index;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its size and padding; only the text and colour are set for each
            // position.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setPadding(dp(16), dp(12), dp(16), dp(12));
            }
            textView.setText(cities.get(position).getCityName());
            // Only the row matching the current level's own pick is coloured. After moving to a
            // deeper level, nothing is highlighted until a row is picked there or the user goes
            // back.
            boolean picked = currentTab < selectedPositions.length && selectedPositions[currentTab] == position;
            textView.setTextColor(picked ? listTextSelectedColor : listTextNormalColor);
            return textView;
        }
    }
}
