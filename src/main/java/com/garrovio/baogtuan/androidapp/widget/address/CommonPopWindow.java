/*
 * Builds a PopupWindow from a layout resource and shows it at the bottom of an activity's window.
 * The Builder collects the layout, size, animation, background and dimming options. build inflates
 * the layout at once and hands the view to the ViewClickListener, so its views are wired before
 * showAsBottom is ever called. showAsBottom can lower the alpha of the whole activity window, and
 * the dismiss listener set in the constructor puts it back to 1.0 however the popup closes.
 */
package com.garrovio.baogtuan.androidapp.widget.address;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup window built from a layout. The ViewClickListener gets the inflated view at build time
 * to fill it; with the dark background on, the activity is dimmed while the popup shows.
 */
public class CommonPopWindow {

    private final Builder mBuilder;
    private final Activity mActivity;
    private final PopupWindow mPopupWindow;

    private CommonPopWindow(Builder builder, Activity activity) {
        mBuilder = builder;
        mActivity = activity;
        // Inflated with no parent, so the root's own layout size is dropped and the popup uses the
        // Builder width and height instead (both WRAP_CONTENT by default). setView must have been
        // called first, because layoutResId starts at 0, which names no layout.
        View contentView = LayoutInflater.from(activity).inflate(builder.layoutResId, null);
        // The last argument makes the popup focusable, so it takes key events such as back.
        // Together with outside-touchable, a tap outside the popup closes it.
        mPopupWindow = new PopupWindow(contentView, builder.width, builder.height, true);
        mPopupWindow.setOutsideTouchable(true);
        if (builder.backgroundDrawable != null) {
            mPopupWindow.setBackgroundDrawable(builder.backgroundDrawable);
        }
        // 0 means no style was chosen, which leaves the PopupWindow's default animation.
        if (builder.animationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Always restores full opacity on dismiss, even when dimming was never turned on; in that
        // case it only rewrites the alpha the window already had.
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1.0F));
        if (builder.listener != null) {
            // Runs once, here in the constructor, before the popup is shown. The listener can keep
            // mPopupWindow so its own click handlers can dismiss it.
            builder.listener.getChildView(mPopupWindow, contentView, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the popup at the bottom of the window that holds parent.
     */
    public CommonPopWindow showAsBottom(View parent) {
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dimming follows the show. With backgroundAlpha left at its default of 1.0, nothing
        // visibly changes even when dimming is enabled.
        if (mBuilder.backgroundDarkEnable) {
            setWindowAlpha(mBuilder.backgroundAlpha);
        }
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // The attributes are read, changed and written back, because only setAttributes applies
        // the new alpha to the window.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        private Drawable backgroundDrawable;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean backgroundDarkEnable;
        /**
         * Alpha applied to the whole activity window while the popup shows, e.g. 0.5 for half dim.
         * It is not range-checked.
         */
        private float backgroundAlpha = 1.0F;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean backgroundDarkEnable) {
            this.backgroundDarkEnable = backgroundDarkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public CommonPopWindow build(Activity activity) {
            return new CommonPopWindow(this, activity);
        }
    }
}
