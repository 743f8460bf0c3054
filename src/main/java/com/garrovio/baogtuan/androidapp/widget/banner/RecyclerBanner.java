/*
 * Shows a horizontally paging carousel: a RecyclerView that PagerSnapHelper snaps one page at a
 * time, with a row of indicator dots laid over its bottom center. Items come from whatever adapter
 * the caller attaches through getRecyclerView. update(count) then records the item count, moves
 * the start index deep into the integer range, rebuilds the dots and starts the timer.
 * AutoScrollTask, posted on a WeakHandler, moves currentPosition forward on each delayTime tick,
 * while touch dispatch pauses the timer on press and resumes it on release.
 */
package com.garrovio.baogtuan.androidapp.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerBanner extends FrameLayout {

    private RecyclerView recyclerView;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager linearLayoutManager;
    private Context context;
    private boolean isAutoPlay = true;
    private LinearLayout indicator;
    private List<ImageView> indicatorImages;
    private int mIndicatorMargin = ScreenUtils.dp2px(3);
    private static final String TAG = "RecyclerBanner";
    /**
     * Milliseconds between automatic page turns, used both for the first post and for every
     * repost.
     */
    private int delayTime = 4000;
    private WeakHandler handler = new WeakHandler();
    private AutoScrollTask autoScrollTask;
    /**
     * Number of real items; it stays zero until update receives a positive value, which keeps
     * AutoScrollTask idle.
     */
    private int count = 0;
    /**
     * Adapter index the next timer tick scrolls to; it starts near Integer.MAX_VALUE / 2 and only
     * moves forward.
     */
    private int currentPosition;
    private int lastPosition = 0;
    private static final int DEFAULT_POSITION_TIMES = 10000;
    private int scrollTotalDistance;
    private int lastScrollTotalDistance;
    private int mIndicatorSelectedResId = R.drawable.bg_view_select;
    private int mIndicatorUnselectedResId = R.drawable.bg_view_un_select;

    public RecyclerBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public RecyclerBanner(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray;
        // Attributes are read by index 0 to 2 within the RecyclerBanner styleable; without attrs
        // the field defaults above stay in force.
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerBanner);
            isAutoPlay = typedArray.getBoolean(0, true);
            mIndicatorSelectedResId = typedArray.getResourceId(1, R.drawable.bg_view_select);
            mIndicatorUnselectedResId = typedArray.getResourceId(2, R.drawable.bg_view_un_select);
            // Recycling returns the shared array, so it has to come after the last read.
            typedArray.recycle();
        }
        autoScrollTask = new AutoScrollTask();
        recyclerView = new RecyclerView(context);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        snapHelper = new PagerSnapHelper();
        // The snap helper is attached after the layout manager is set, so flings and smooth
        // scrolls settle on whole pages.
        snapHelper.attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        // Added after the RecyclerView, so the FrameLayout draws the dots above the pages.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        indicatorImages = new ArrayList<>();
    }

    private int getRealPosition(int position) {
        return position % count;
    }

    private void createIndicator() {
        // With one item or none there is nothing to page through, so the dots are hidden instead
        // of built.
        if (count <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        lastPosition = 0;
        indicator.setVisibility(View.VISIBLE);
        // Clearing both the list and the child views lets update be called again without doubling
        // the dots.
        indicatorImages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params;
            // The first dot starts selected, matching the start position, which is a multiple of
            // count and so maps to item 0.
            if (i == 0) {
                imageView.setImageResource(mIndicatorSelectedResId);
                params = setIndicatorParams(true);
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId);
                params = setIndicatorParams(false);
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, params);
        }
    }

    private void updateIndicator() {
        ImageView last = indicatorImages.get(lastPosition % count);
        last.setLayoutParams(setIndicatorParams(false));
        last.setImageResource(mIndicatorUnselectedResId);
        ImageView current = indicatorImages.get(currentPosition % count);
        current.setLayoutParams(setIndicatorParams(true));
        current.setImageResource(mIndicatorSelectedResId);
        lastPosition = currentPosition;
    }

    private LinearLayout.LayoutParams setIndicatorParams(boolean isChecked) {
        LinearLayout.LayoutParams params;
        // The selected dot is a 10 by 5 dp pill and the others are 5 by 5 dp squares; both get
        // mIndicatorMargin on each side.
        if (isChecked) {
            params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(10),
                    ScreenUtils.dp2px(5));
        } else {
            params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(5),
                    ScreenUtils.dp2px(5));
        }
        params.leftMargin = params.rightMargin = mIndicatorMargin;
        return params;
    }

    //运用Runnable定时器
    class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            // Checked on each run, so a count below 2 or auto play turned off ends the loop at the
            // next tick.
            if (count > 1 && isAutoPlay) {
                // Post-increment: scrolls to the current index, then advances it so the next tick
                // targets the following page.
                recyclerView.smoothScrollToPosition(currentPosition++);
                // Reposting itself keeps the loop alive until removeCallbacks clears it.
                handler.postDelayed(autoScrollTask, delayTime);
            }
        }
    }

    /**
     * 开始轮播
     */
    public void startAutoPlay() {
        // Removing first leaves a single pending task, so repeated calls never run two loops at
        // double speed.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, delayTime);
    }

    /**
     * 停止轮播，释放handler资源
     */
    public void stopAutoPlay() {
        handler.removeCallbacks(autoScrollTask);
    }

    /**
     * 更新数据
     * 在你设置完数据后调用这个方法
     *
     * @param count 数据数量
     *
     */
    public void update(int count) {
        // Zero or negative counts are ignored and the previous state is kept.
        if (count < 1) {
            return;
        }
        this.count = count;
        currentPosition = getFirstSelectPosition(count);
        createIndicator();
        startAutoPlay();
    }

    public int getFirstSelectPosition(int count) {
        if (count < 1) {
            return 0;
        }
        // Rounds Integer.MAX_VALUE / 2 down to a multiple of count, leaving about a billion
        // positions on either side without overflow. For count 3, 1073741823 / 3 = 357913941, and
        // times 3 that gives 1073741823; for count 4 the result is 1073741820. Both land on real
        // item 0.
        return count * (Integer.MAX_VALUE / 2 / count);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        L.d(TAG, "dispatchTouchEvent");

        // Handled at dispatch rather than in onTouchEvent, so the timer pauses even when the child
        // RecyclerView consumes the gesture; the event is always passed on unchanged.
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ||
                    action == MotionEvent.ACTION_OUTSIDE) {
                //开启轮播
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                //停止轮播
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();

        // Logs the call and leaves touch handling to FrameLayout.
        L.d(TAG, "onTouchEvent");
        return super.onTouchEvent(event);
    }

}
