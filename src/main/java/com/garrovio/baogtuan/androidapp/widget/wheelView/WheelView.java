/*
 * setViewAdapter builds the whole column, onMeasure sizes it and the wheel, and onDraw paints it
 * shifted by currentItem and scrollingOffset. A drag calls doScroll straight from the
 * GestureDetector; a fling runs the Scroller, whose per-frame movement computeScroll feeds into
 * doScroll. When motion stops, justify starts a short scroller run onto the nearest row, after
 * which finishScrolling tells the scroll listeners.
 */
package com.garrovio.baogtuan.androidapp.widget.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.garrovio.baogtuan.androidapp.widget.wheelView.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. The rows from the adapter are stacked in an off-screen column that is
 * drawn shifted so the current item sits between two lines in the middle. Dragging or flinging
 * moves the column; the current item follows the row nearest the middle, and when the wheel stops
 * it snaps onto that row. The wheel does not wrap around.
 */
public class WheelView extends View {

    private static final int JUSTIFY_DURATION = 300;

    private int visibleItems = 5;
    private AbstractWheelTextAdapter viewAdapter;
    /**
     * Never attached as a child: it is measured, laid out and drawn by hand.
     */
    private LinearLayout itemsLayout;
    private int currentItem;
    /**
     * How far, in px, the column is moved down from the rest position of the current item;
     * always less than one row high.
     */
    private int scrollingOffset;
    /**
     * True between the started and finished notifications, so each fires once per gesture.
     */
    private boolean isScrollingPerformed;
    /**
     * Tells computeScroll whether the scroller run that ends was a snap, which ends the gesture,
     * or a fling, which still needs one.
     */
    private boolean isJustifying;
    /**
     * The scroller reports absolute positions from 0, so this holds the last one to turn them into
     * per-frame deltas and is reset at each start.
     */
    private int lastScrollY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching a moving wheel stops any fling or snap at once; the stopped run then no
                // longer counts as a snap.
                scroller.forceFinished(true);
                isJustifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is old minus new position, so negating it makes a downward drag a
                // positive move.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                // Bounds of half the int range leave the fling unlimited; doScroll enforces the
                // ends.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                isJustifying = false;
                postInvalidateOnAnimation();
                return true;
            }
        });
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        itemsLayout = new LinearLayout(getContext());
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            View item = adapter.getItem(i, null, itemsLayout);
            if (item != null) {
                itemsLayout.addView(item);
            }
        }
        scroller.forceFinished(true);
        scrollingOffset = 0;
        // Pulled back into range without telling listeners, e.g. item 7 with 5 rows becomes 4; no
        // rows gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index at once; an index outside the adapter is ignored.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        // Cleared even when the index is unchanged, so the wheel lands exactly on the row.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // A copy is looped over so a listener that adds another does not break the iteration.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int naturalWidth = 0;
        if (itemsLayout != null) {
            itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            naturalWidth = itemsLayout.getMeasuredWidth();
        }
        int width = resolveSize(Math.max(naturalWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        layoutItems(width);
        // e.g. 40px rows with 5 visible ask for 200px, subject to the parent's spec.
        int height = resolveSize(getItemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void layoutItems(int width) {
        if (itemsLayout == null) {
            return;
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    private int getItemHeight() {
        if (itemsLayout != null && itemsLayout.getChildCount() > 0) {
            return itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        // Without rows the height is split evenly; zero visibleItems gives 0 instead of dividing
        // by zero.
        return visibleItems > 0 ? getHeight() / visibleItems : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rows restyled by the caller (text size) ask for a new layout of the off-screen column.
        if (itemsLayout != null && (itemsLayout.isLayoutRequested() || itemsLayout.getWidth() != getWidth())) {
            layoutItems(getWidth());
        }
        int itemHeight = getItemHeight();
        // With height 200 and 40px rows, restTop is 80; at currentItem 3 the shift is 80 - 120 =
        // -40, moving row 3 from 120 to 80, between the lines.
        int restTop = (getHeight() - itemHeight) / 2;
        if (itemsLayout != null) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.translate(0, restTop - currentItem * itemHeight + scrollingOffset);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, restTop, getWidth(), restTop, linePaint);
        canvas.drawLine(0, restTop + itemHeight, getWidth(), restTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // A fling reports handled and ends later in justify via computeScroll; a plain release or
        // cancel snaps here.
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        int delta = y - lastScrollY;
        lastScrollY = y;
        boolean stopped = delta != 0 && doScroll(delta);
        if (stopped) {
            scroller.forceFinished(true);
        }
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
        } else if (isJustifying) {
            isJustifying = false;
            finishScrolling();
        } else {
            justify();
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the column by delta px, updating the current item as rows pass the middle.
     * Returns true when the move ran into the first or last item.
     */
    private boolean doScroll(int delta) {
        int itemHeight = getItemHeight();
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // An empty wheel or zero row height counts as an edge, stopping a fling.
        if (itemHeight <= 0 || count == 0) {
            return true;
        }
        scrollingOffset += delta;
        // Division truncates toward zero, so the leftover keeps its sign and stays under a row:
        // rows of 40, item 5, offset 95 give item 3 with 15 left; -95 gives item 7 with -15.
        int passed = scrollingOffset / itemHeight;
        int pos = currentItem - passed;
        // Past an end the move stops at that item: item 1 with offset 95 gives item 0 with 55,
        // which the edge check zeroes.
        if (pos < 0) {
            passed = currentItem;
            pos = 0;
        } else if (pos >= count) {
            passed = currentItem - count + 1;
            pos = count - 1;
        }
        // Worked out before setCurrentItem, which zeroes scrollingOffset, and written back after
        // it.
        int offset = scrollingOffset - passed * itemHeight;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset;
        boolean atEdge = false;
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            atEdge = true;
        }
        invalidate();
        return atEdge;
    }

    /**
     * Snaps onto the row nearest the middle.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        if (scrollingOffset == 0 || itemHeight <= 0) {
            finishScrolling();
            return;
        }
        int count = viewAdapter.getItemsCount();
        // By default it slides back; past half a row toward a neighbour that exists, it moves on,
        // e.g. rows of 40 and offset 25 give delta 15, which doScroll turns into the previous item
        // at offset 0, while offset exactly 20 slides back.
        int delta = -scrollingOffset;
        if (scrollingOffset > itemHeight / 2 && currentItem > 0) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2 && currentItem < count - 1) {
            delta = -itemHeight - scrollingOffset;
        }
        lastScrollY = 0;
        isJustifying = true;
        scroller.startScroll(0, 0, 0, delta, JUSTIFY_DURATION);
        postInvalidateOnAnimation();
    }

    private void finishScrolling() {
        // Only a reported start gets a finish, so a tap that never scrolled notifies no one.
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }
}
