/*
 * Wraps a ViewPager and a row of dots in a FrameLayout. update builds one ImageView per page, and
 * a simple PagerAdapter reuses those views. currentItem mirrors the pager's selected page and is
 * shared by two users: the page-change listener, which moves off copy pages and updates the dots,
 * and autoPlayTask, which the WeakHandler reposts every DELAY_TIME. Auto-play stops on detach and
 * at the start of every update, and restarts on attach and at the end of update.
 */
package com.garrovio.baogtuan.androidapp.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: pages loop endlessly and turn every few seconds, with a row of dots at the
 * bottom. With more than one image the pager holds count + 2 pages, the last image before the
 * first and the first after the last, and jumps back to the real page once a swipe settles on a
 * copy.
 */
public class Banner extends FrameLayout {

    /**
     * Indicator gravity values for setIndicatorGravity; anything else centres the dots.
     */
    private static final int INDICATOR_LEFT = 5;
    private static final int INDICATOR_RIGHT = 7;

    /**
     * Milliseconds between automatic page turns.
     */
    private static final int DELAY_TIME = 3000;

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> pageViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private final WeakHandler handler = new WeakHandler();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Number of real images. When it is above 1, the pager holds count + 2 pages.
     */
    private int count;
    /**
     * The pager position, copies included, not the image index.
     */
    private int currentItem;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one image the task ends here without reposting, so auto-play stays idle
            // until it is next started.
            if (count > 1) {
                // A copy page the pager has not left yet is swapped for its real page first.
                if (currentItem >= count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                viewPager.setCurrentItem(currentItem + 1);
                // Reposts itself, so the turns repeat until stopAutoPlay removes it.
                handler.postDelayed(autoPlayTask, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 10dp margins keep the dots off the bottom and side edges whatever gravity is set.
        params.bottomMargin = params.leftMargin = params.rightMargin = dp(10);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                selectDot(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling is skipped so the jump waits until the scroll animation ends. It
                // happens once the pager is idle or a new drag starts, which hides the switch from
                // copy to real page.
                if (count <= 1 || state == ViewPager.SCROLL_STATE_SETTLING) {
                    return;
                }
                // Example with count 3: pages 0 to 4 show images 2, 0, 1, 2, 0. Stopping on page 0
                // jumps to page 3 (image 2), and stopping on page 4 jumps to page 1 (image 0).
                if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    /**
     * 5 left, 6 centre, 7 right.
     */
    public void setIndicatorGravity(int type) {
        int horizontal = Gravity.CENTER_HORIZONTAL;
        if (type == INDICATOR_LEFT) {
            horizontal = Gravity.LEFT;
        } else if (type == INDICATOR_RIGHT) {
            horizontal = Gravity.RIGHT;
        }
        // Reuses the params set in the constructor, which keeps the 10dp margins; only the gravity
        // changes.
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(params);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The listener gets the index in the list last passed to update.
     */
    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given images from the first one and starts turning the pages.
     */
    public void update(List<?> imageUrls) {
        stopAutoPlay();
        // null counts as no images, so the loop below never touches the list.
        count = imageUrls == null ? 0 : imageUrls.size();
        pageViews.clear();
        int pages = count > 1 ? count + 2 : count;
        for (int i = 0; i < pages; i++) {
            // Copy pages get the index of the image they repeat, so a click on a copy reports the
            // real image.
            final int real = toRealPosition(i);
            // Without an ImageLoader the pages are plain, empty ImageViews; images are loaded only
            // through the loader.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext())
                    : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(real), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(real);
                }
            });
            pageViews.add(imageView);
        }
        createDots();
        // A fresh adapter each time makes the pager drop the pages built from the earlier list.
        viewPager.setAdapter(new BannerPagerAdapter());
        // When copies exist, page 1 is the first real image. With one image there is only page 0,
        // and with none there are no pages.
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        if (count > 0) {
            // A banner hidden for an empty list comes back with the next images.
            setVisibility(VISIBLE);
        }
        // Called even for zero or one image; the task then exits on its first run.
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing first keeps a single pending turn, so attaching again or calling update
        // repeatedly does not speed the turns up.
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, DELAY_TIME);
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int toRealPosition(int position) {
        if (count <= 1) {
            return position;
        }
        // Shifts by one to skip the leading copy and wraps with modulo. Adding count first keeps
        // position 0 from going negative, e.g. with count 3: (0 - 1 + 3) % 3 = 2.
        return (position - 1 + count) % count;
    }

    private void createDots() {
        indicator.removeAllViews();
        dots.clear();
        // No dots for one image or none, since there is nothing to page to.
        if (count <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
            dots.add(dot);
        }
        selectDot(0);
    }

    private void selectDot(int real) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The selected dot is white; the rest are white at about half alpha.
            shape.setColor(i == real ? Color.WHITE : 0x80FFFFFF);
            dots.get(i).setBackground(shape);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. 6dp at density 2.75 is 16.5 + 0.5, giving 17 pixels.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so the test is identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view stays in pageViews and is added again the next time the pager instantiates
            // that page.
            container.removeView((View) object);
        }
    }

    public interface OnBannerListener {
        void onBannerClick(int position);
    }
}
