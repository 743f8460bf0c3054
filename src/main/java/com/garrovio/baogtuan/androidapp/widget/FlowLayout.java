/*
 * Places child views left to right, starting a new line when the next child's margin box would
 * pass the right padding, and keeps the final child out of the flow as a "more" view. onMeasure
 * runs a first pass to learn whether the regular children need a fourth line. A second pass then
 * stores each line's height in heightLines and, under a line limit, reserves room for the more
 * view on the third line and picks index, where it goes. onLayout repeats the wrapping with the
 * fields set by the last measure. Children come from a FlowAdapter via onChange.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.ui.adapter.FlowAdapter;

public class FlowLayout extends ViewGroup implements FlowAdapter.FlowNotification {

    private int width;
    /**
     * -1 means no line limit; any other value turns on the three-line cap, since measure and
     * layout only compare it with -1.
     */
    private int mLineCount = -1;
    protected int totalHeight;
    /**
     * Height of each line, margins included, keyed by zero-based line number; cleared at the start
     * of every measure.
     */
    protected SparseIntArray heightLines = new SparseIntArray();
    private FlowAdapter flowAdapter;
    /**
     * Position where onLayout puts the more view, found in the second measure pass; indexInit
     * keeps the first value found in a pass.
     */
    private int index = 0;
    private boolean indexInit = false;
    /**
     * True when the third line cannot hold both the more view and the child that starts it.
     */
    private boolean moreSignLine = false;
    /**
     * Set by the first measure pass when the regular children would need a fourth line.
     */
    private boolean hasMore = false;
    /**
     * Number of wraps in the last measure, so the line count is this plus one.
     */
    private int hightLineCount = 0;
    private int moreViewWidth = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact width spec, even under AT_MOST, the layout takes the full screen width.
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        } else {
            width = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        int widthLine;
        int lineWidth;
        int lineHeight = 0;

        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        int count = getChildCount();
        totalHeight = 0;
        int actuallyNum = 0;
        // widthLine is the rightmost x a margin box may reach; lineWidth is where the next child
        // would start.
        widthLine = width - paddingRight;
        lineWidth = paddingLeft;
        hasMore = false;
        hightLineCount = 0;
        heightLines.clear();
        // First pass, skipping the last child: it counts wraps only to set hasMore. Example: width
        // 1080, no padding, 10 regular children 300 px wide fit three per line and wrap at i = 3,
        // 6 and 9.
        for (int i = 0; i < count - 1; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = childWidth + mp.leftMargin + mp.rightMargin;
            int cHeight = childHeight + mp.topMargin + mp.bottomMargin;

            lineWidth = lineWidth + cWidth;
            if (lineWidth <= widthLine) {
                lineHeight = Math.max(lineHeight, cHeight);
            } else {
                actuallyNum++;
                // A third wrap means a fourth line is needed; the break skips the end check below,
                // so hasMore stays true.
                if (actuallyNum == 3) {
                    hasMore = true;
                    hightLineCount = 0;
                    moreSignLine = false;
                    indexInit = false;
                    actuallyNum = 0;
                    moreViewWidth = 0;
                    lineWidth = paddingLeft;
                    break;
                }
                lineHeight = cHeight;
                lineWidth = cWidth + paddingLeft;
            }
            // Reaching the last regular child with fewer than three wraps clears hasMore; with one
            // child or none the loop never runs and hasMore stays false.
            if (i != count - 2) continue;
            hasMore = false;
            hightLineCount = 0;
            moreSignLine = false;
            indexInit = false;
            actuallyNum = 0;
            moreViewWidth = 0;
            lineWidth = paddingLeft;
            break;

        }

        // Second pass: lineWidth starts again at paddingLeft from either break above.
        actuallyNum = 0;
        for (int i = 0; i < count - 1; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = childWidth + mp.leftMargin + mp.rightMargin;
            int cHeight = childHeight + mp.topMargin + mp.bottomMargin;

            if (hasMore && mLineCount != -1) {
                if (actuallyNum == 3) {
                    if (!indexInit) {
                        index = i - 1;
                        indexInit = true;
                    }
                }
            }
            lineWidth = lineWidth + cWidth;
            if (lineWidth <= widthLine) {
                lineHeight = Math.max(lineHeight, cHeight);
                heightLines.put(actuallyNum, lineHeight);
            } else {
                actuallyNum++;
                //hightLineCount 记录换行次数，用于累加各行高度。
                hightLineCount++;
                // Start of the third line under a line limit: the more view's width is counted
                // before this child.
                if (actuallyNum == 2) {
                    if (hasMore && mLineCount != -1) {
                        int lastCount = count - 1;
                        View lastChild = getChildAt(lastCount);
                        measureChild(lastChild, widthMeasureSpec, heightMeasureSpec);
                        int lastcWidth = lastChild.getMeasuredWidth();
                        int lastcHeight = lastChild.getMeasuredHeight();
                        MarginLayoutParams lastmp = (MarginLayoutParams) lastChild.getLayoutParams();
                        int morewidth = lastcWidth + lastmp.leftMargin + lastmp.rightMargin;
                        int moreheight = lastcHeight + lastmp.topMargin + lastmp.bottomMargin;
                        moreViewWidth = morewidth;
                        heightLines.put(actuallyNum, moreheight);
                        lineWidth = morewidth + paddingLeft + cWidth;
                        // If the more view and this child fit together the line continues
                        // normally; otherwise index is set to the next position and lineWidth is
                        // set to the full width so the next child wraps.
                        if (lineWidth <= widthLine) {
                            moreSignLine = false;
                            heightLines.put(actuallyNum, cHeight);
                        } else {
                            if (!indexInit) {
                                index = i + 1;
                                indexInit = true;
                            }
                            moreSignLine = true;
                            lineWidth = widthLine;
                            heightLines.put(actuallyNum, cHeight);
                        }
                        lineHeight = cHeight;
                        continue;
                    }
                    totalHeight += lineHeight;
                    lineHeight = cHeight;
                    lineWidth = cWidth + paddingLeft;
                    heightLines.put(actuallyNum, cHeight);
                } else {
                    totalHeight += lineHeight;
                    lineHeight = cHeight;
                    lineWidth = cWidth + paddingLeft;
                    heightLines.put(actuallyNum, cHeight);
                }
            }
        }

        totalHeight += paddingTop + paddingBottom;
        if (mLineCount == -1) {
            totalHeight = 0;
            for (int i = 0; i < hightLineCount + 1; i++) {
                totalHeight += heightLines.get(i);
            }
            totalHeight += getPaddingTop() + getPaddingBottom();
        } else {
            totalHeight = 0;
            if (modeHeight == MeasureSpec.EXACTLY) {
                totalHeight = sizeHeight;
            } else {
                for (int i = 0; i < hightLineCount + 1; i++) {
                    if (i == 3) break;
                    totalHeight += heightLines.get(i);
                }
                totalHeight += paddingTop + paddingBottom;
            }
        }
        Log.d("--TAG--", "FlowLayout onMeasure() index: " + index);
        setMeasuredDimension(width, totalHeight);
    }


    /**
     * Children inflated from XML get MarginLayoutParams, which measure and layout cast to.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attr) {
        return new MarginLayoutParams(getContext(), attr);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t,
                            final int r, final int b) {

        // paddingTop is reused below as the top of the current line.
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int widthLine = width - paddingRight;
        int lineWidth = paddingLeft;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = childWidth + mp.leftMargin + mp.rightMargin;
            int cHeight = childHeight + mp.topMargin + mp.bottomMargin;
            // When the third line had no room for the more view, this child goes on the next line
            // with its width cut by moreViewWidth, its params are updated (setLayoutParams
            // requests a new layout), and the method returns without placing later children or the
            // more view.
            if (hasMore && (mLineCount != -1 && index == i + 1) && index != 0 && moreSignLine) {
                child.layout(paddingLeft, paddingTop + lineHeight, widthLine - moreViewWidth, paddingTop + lineHeight + childHeight);
                mp.width = widthLine - moreViewWidth;
                child.setLayoutParams(mp);
                return;
            }
            // At the overflow child the more view goes right after the current line's last child,
            // and lineWidth jumps to the full width so this child wraps below. Example: after
            // children 6 and 7 at 300 px each, a 200 px more view spans x 600 to 800.
            if (hasMore && (mLineCount != -1 && index == i) && index != 0) {
                int lastCount = getChildCount() - 1;
                View lastChild = getChildAt(lastCount);
                int lastcWidth = lastChild.getMeasuredWidth();
                int lastcHeight = lastChild.getMeasuredHeight();
                MarginLayoutParams lastmp = (MarginLayoutParams) lastChild.getLayoutParams();
                int morewidth = lastcWidth + lastmp.leftMargin + lastmp.rightMargin;
                int moreheight = lastcHeight + lastmp.topMargin + lastmp.bottomMargin;
                boolean moreShow = moreSignLine;
                lastChild.layout(lineWidth, paddingTop, lineWidth + morewidth, paddingTop + childHeight);
                lineHeight = Math.max(lineHeight, moreheight);
                lineWidth = widthLine;
            }
            lineWidth = lineWidth + cWidth;
            if (lineWidth <= widthLine) {
                child.layout(lineWidth - cWidth, paddingTop, lineWidth - cWidth + childWidth, paddingTop + childHeight);
                lineHeight = Math.max(lineHeight, cHeight);
            } else {
                // Wrapping moves the line top down by the height of the line just finished.
                paddingTop = paddingTop + lineHeight;
                child.layout(paddingLeft, paddingTop, paddingLeft + childWidth, paddingTop + childHeight);
                lineHeight = cHeight;
                lineWidth = paddingLeft + cWidth;
            }
        }
    }

    public void setLineCount(int mLineCount) {
        this.mLineCount = mLineCount;
    }

    public int getLineCount() {
        return mLineCount;
    }

    /**
     * Only registers for adapter callbacks; no views exist until the adapter calls onChange. A
     * null adapter is ignored and the previous one kept.
     */
    public void setAdapter(FlowAdapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.setFlowNotification(this);
        this.flowAdapter = adapter;
    }

    /**
     * 填充数据 每一个item一个view.
     */
    private void fillRefreshView(FlowAdapter adapter) {
        // Rebuilds every child; the adapter's last item becomes the more view because measure and
        // layout treat the last child that way.
        removeAllViews();
        int colCount = adapter.getCount();
        for (int i = 0; i < colCount; i++) {
            int layout = adapter.generateLayout(i);
            View contentView = View.inflate(getContext(), layout, null);
            adapter.getView(i, contentView);
            // MarginLayoutParams are needed because measure casts every child's params to that
            // type.
            addView(contentView, new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onChange() {
        // A full refresh does nothing until setAdapter has stored an adapter.
        if (flowAdapter != null)
            fillRefreshView(flowAdapter);
    }

    @Override
    public void onChange(int position) {
        // Replaces one child in place; positions at or past the adapter's count are ignored, and
        // removing then adding at the same position keeps the other children's order.
        if (position < flowAdapter.getCount()) {
            int layout = flowAdapter.generateLayout(position);
            View contentView = View.inflate(getContext(), layout, null);
            flowAdapter.getView(position, contentView);
            removeViewAt(position);
            addView(contentView, position, new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
