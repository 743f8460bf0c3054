/*
 * Handles load-more by translating the first two children together rather than scrolling them:
 * onLayout places the footer flush under the content, and setLoadingMore shifts both up by the
 * footer height at once or animates them back to zero. Only the loading flag is kept, and a call
 * with the current state does nothing.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Load-more container: the first child is the content, an optional second child is the footer,
 * laid out just below the content. While loading more, the content is pushed up by the footer's
 * height so the footer shows; when loading ends the two scroll back after the complete delay.
 */
public class SwipeToLoadLayoutNew extends FrameLayout {

    /**
     * Wait in milliseconds before the return animation starts.
     */
    private int loadMoreCompleteDelayDuration = 300;
    /**
     * Length in milliseconds of the return animation.
     */
    private int swipingToLoadMoreToDefaultScrollingDuration = 200;
    private boolean loadingMore;

    public SwipeToLoadLayoutNew(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayoutNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadMoreCompleteDelayDuration(int duration) {
        loadMoreCompleteDelayDuration = duration;
    }

    public void setSwipingToLoadMoreToDefaultScrollingDuration(int duration) {
        swipingToLoadMoreToDefaultScrollingDuration = duration;
    }

    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        View footer = getFooter();
        // The footer height is read at call time, so the footer must already be laid out; with no
        // footer the offset is 0, and e.g. a 120 px footer moves both children to -120.
        float offset = loadingMore && footer != null ? -footer.getHeight() : 0;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            if (loadingMore) {
                // Cancelling a running return animation first stops it from overriding the jump to
                // the offset.
                getChildAt(i).animate().cancel();
                getChildAt(i).setTranslationY(offset);
            } else {
                getChildAt(i).animate().translationY(0)
                        .setStartDelay(loadMoreCompleteDelayDuration)
                        .setDuration(swipingToLoadMoreToDefaultScrollingDuration)
                        .start();
            }
        }
    }

    private View getFooter() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View footer = getFooter();
        if (footer != null) {
            View target = getChildAt(0);
            // After the normal FrameLayout pass the footer is moved down to start at the content's
            // bottom edge, keeping its horizontal bounds and measured height.
            int footerTop = target.getBottom();
            footer.layout(footer.getLeft(), footerTop, footer.getRight(), footerTop + footer.getMeasuredHeight());
        }
    }
}
