/*
 * Shows a three-wheel date dialog and keeps the wheels in step. Year and month changes rebuild the
 * day wheel for that month's length. Every change or finished scroll restyles the wheel's visible
 * texts so the centred entry stands out. The chosen date is never stored; getYear, getMonth and
 * the day wheel's index are read when confirm is tapped. showSelectData must be called before
 * anything else, because it builds the dialog, wheels and adapters that every other method uses.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.widget.wheelView.OnWheelChangedListener;
import com.garrovio.baogtuan.androidapp.widget.wheelView.OnWheelScrollListener;
import com.garrovio.baogtuan.androidapp.widget.wheelView.WheelView;
import com.garrovio.baogtuan.androidapp.widget.wheelView.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day picker. Confirm hands "yyyy-MM-dd" to the DateChooseInterface, which must
 * be set before confirm is tapped.
 */
public class SelectDataDialog implements View.OnClickListener {

    /**
     * The year at index 0 of the year wheel; getYear adds the wheel index to it.
     */
    private static final int FIRST_YEAR = 1950;
    /**
     * Text size for the centred entry; MIN_TEXT_SIZE is used for all the others.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    private Activity mContext;
    private MultipurposeDialog selectDataDialog;
    private WheelView mYearWheelView;
    private WheelView mMonthWheelView;
    private WheelView mDayWheelView;
    private DateTextAdapter mYearAdapter;
    private DateTextAdapter mMonthAdapter;
    private DateTextAdapter mDayAdapter;
    private final List<String> arry_year = new ArrayList<>();
    private final List<String> arry_month = new ArrayList<>();
    private final List<String> arry_day = new ArrayList<>();

    private DateChooseInterface dateChooseInterface;

    public void setDateChooseInterface(DateChooseInterface dateChooseInterface) {
        this.dateChooseInterface = dateChooseInterface;
    }

    /**
     * Opens on 1 January twenty years before the current year.
     */
    public void showSelectData(Activity mContext) {
        this.mContext = mContext;
        selectDataDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_date_choose)
                .setActivity(mContext)
                .setShowDialogAnim(R.style.AnimUp)
                .build();
        selectDataDialog.show();

        mYearWheelView = (WheelView) selectDataDialog.findViewById(R.id.year_wv);
        mMonthWheelView = (WheelView) selectDataDialog.findViewById(R.id.month_wv);
        mDayWheelView = (WheelView) selectDataDialog.findViewById(R.id.day_wv);
        selectDataDialog.findViewById(R.id.select_date_cancel).setOnClickListener(this);
        selectDataDialog.findViewById(R.id.select_date_confirm).setOnClickListener(this);

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The lists are cleared so reopening the dialog on the same object does not append a
        // second set.
        arry_year.clear();
        arry_month.clear();
        // Years run from FIRST_YEAR through the current year inclusive.
        for (int year = FIRST_YEAR; year <= thisYear; year++) {
            arry_year.add(year + "年");
        }
        for (int month = 1; month <= 12; month++) {
            arry_month.add(month + "月");
        }
        // The year twenty before the current one sits at index thisYear - 20 - FIRST_YEAR.
        // Clamping at 0 covers a clock set so early that this index is negative.
        int yearIndex = Math.max(0, thisYear - 20 - FIRST_YEAR);
        mYearAdapter = initWheel(mYearWheelView, arry_year, yearIndex);
        mMonthAdapter = initWheel(mMonthWheelView, arry_month, 0);
        // Index 0 selects day 1. The days are filled after year and month because their count
        // depends on both.
        setDays(0);

        OnWheelChangedListener dateChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                DateTextAdapter adapter = wheel == mYearWheelView ? mYearAdapter : mMonthAdapter;
                setTextViewStyle((String) adapter.getItemText(newValue), adapter);
                // The day list follows the month length; the chosen day is kept where it still exists.
                setDays(mDayWheelView.getCurrentItem());
            }
        };
        mYearWheelView.addChangingListener(dateChanged);
        mMonthWheelView.addChangingListener(dateChanged);
        mDayWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setTextViewStyle((String) mDayAdapter.getItemText(newValue), mDayAdapter);
            }
        });
        OnWheelScrollListener scrollFinished = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                DateTextAdapter adapter = wheel == mYearWheelView ? mYearAdapter
                        : wheel == mMonthWheelView ? mMonthAdapter : mDayAdapter;
                setTextViewStyle((String) adapter.getItemText(wheel.getCurrentItem()), adapter);
            }
        };
        mYearWheelView.addScrollingListener(scrollFinished);
        mMonthWheelView.addScrollingListener(scrollFinished);
        mDayWheelView.addScrollingListener(scrollFinished);
    }

    private DateTextAdapter initWheel(WheelView wheelView, List<String> list, int current) {
        // Each call makes a new adapter. The adapter copies the list, so arry_day can be cleared
        // and refilled for the next month without touching the adapter in use.
        DateTextAdapter adapter = new DateTextAdapter(mContext, list, current, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(current);
        return adapter;
    }

    private int getYear() {
        return FIRST_YEAR + mYearWheelView.getCurrentItem();
    }

    private int getMonth() {
        // Wheel index 0 is month 1.
        return mMonthWheelView.getCurrentItem() + 1;
    }

    /**
     * Fills the day wheel for the chosen year and month, selecting dayIndex or the last day.
     */
    private void setDays(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time, so only the year, the month and day 1 are set. Using day 1
        // keeps the date valid in every month before getActualMaximum reads the month's length.
        calendar.clear();
        // Calendar months are zero-based, hence the - 1.
        calendar.set(getYear(), getMonth() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        arry_day.clear();
        for (int day = 1; day <= days; day++) {
            arry_day.add(day + "日");
        }
        // Example: day index 30 (the 31st) is chosen, then the month is switched to one with 30
        // days; min(30, 29) = 29 selects the 30th. February gives index 27 or 28, depending on
        // whether the year is a leap year.
        int current = Math.min(dayIndex, days - 1);
        // On every year or month change, the day wheel gets a whole new adapter and current item.
        mDayAdapter = initWheel(mDayWheelView, arry_day, current);
    }

    /**
     * 设置选中项样式
     */
    private void setTextViewStyle(String curriteItemText, DateTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        for (int i = 0; i < arrayList.size(); i++) {
            TextView currentText = (TextView) arrayList.get(i);
            // Styles by text equality: every view whose text equals the centred item's text gets
            // MAX_TEXT_SIZE, and all others get MIN_TEXT_SIZE.
            if (curriteItemText.equals(currentText.getText().toString())) {
                currentText.setTextSize(MAX_TEXT_SIZE);
                currentText.setTextColor(Color.parseColor("#333333"));
            } else {
                currentText.setTextSize(MIN_TEXT_SIZE);
                currentText.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_date_confirm) {
            // Locale.US keeps the digits ASCII, and %02d pads, so month 3 and day 5 become -03-05.
            dateChooseInterface.getDateString(String.format(Locale.US, "%d-%02d-%02d",
                    getYear(), getMonth(), mDayWheelView.getCurrentItem() + 1));
        }
        // Any click, confirm or cancel, closes the dialog.
        dismissDialog();
    }

    private void dismissDialog() {
        // Returns without dismissing when called off the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        // Skips the dismiss when the dialog was never built or is not showing, or when the
        // activity is finishing.
        if (selectDataDialog != null && selectDataDialog.isShowing() && !mContext.isFinishing()) {
            selectDataDialog.dismiss();
        }
    }

    /**
     * 选择日期接口
     */
    public interface DateChooseInterface {
        void getDateString(String dateString);
    }

    private class DateTextAdapter extends AbstractWheelTextAdapter {
        private final List<String> list;

        DateTextAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = new ArrayList<>(list);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // index must lie within the list's size; there is no bounds check here.
            return list.get(index);
        }
    }
}
