/*
 * Scales a view's layout sizes, text size, padding and margins by one ratio, so that layouts
 * written in design pixels fit the device. Each load method rewrites the view's current values in
 * place, so calling one twice on the same view scales twice.
 */
package com.garrovio.baogtuan.androidapp.util.screenutils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 按 实际屏幕宽度 / 设计稿宽度 的比例换算控件的宽高、字体、内边距和外边距，
 * 布局中的尺寸按设计稿像素书写。由 Conversion.transform 对每个控件调用一次
 */
public class LoadViewHelper {

    private final float ratio;

    /**
     * @param designWidth 设计稿宽度（像素）
     */
    public LoadViewHelper(Context context, float designWidth) {
        // E.g. a 1080 px wide screen and a 750 px design give a ratio of 1.44.
        ratio = ActualScreen.screenInfo(context)[0] / designWidth;
    }

    public void loadWidthHeightFont(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT / WRAP_CONTENT 为负值，保持不变
        if (params.width > 0) {
            params.width = scale(params.width);
        }
        if (params.height > 0) {
            params.height = scale(params.height);
        }
        view.setLayoutParams(params);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize is already in pixels, so the scaled value is set with COMPLEX_UNIT_PX to
            // avoid a second density conversion.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * ratio);
        }
    }

    public void loadPadding(View view) {
        view.setPadding(scale(view.getPaddingLeft()), scale(view.getPaddingTop()),
                scale(view.getPaddingRight()), scale(view.getPaddingBottom()));
    }

    public void loadLayoutMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
            margin.setMargins(scale(margin.leftMargin), scale(margin.topMargin),
                    scale(margin.rightMargin), scale(margin.bottomMargin));
            view.setLayoutParams(margin);
        }
    }

    private int scale(int value) {
        // Rounds to the nearest pixel, e.g. 25 at ratio 1.44 is 36 px.
        return Math.round(value * ratio);
    }
}
