/*
 * A title bar that inflates layout_title into itself and applies styled attributes for title text,
 * text colour, background colour, back icon and notch spacing. Taps on the back area go to an
 * optional OnBackClickListener. Setters and getters then reach the inner views that init looked
 * up, which every constructor runs.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.config.Globals;
import com.garrovio.baogtuan.androidapp.util.NotchSupportUtils;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;

public class TitleView extends FrameLayout {

    private String title = "";
    private TextView titleTv;
    OnBackClickListener onBackClickListener;
    private ImageView mBackImg;
    private TextView mRightTxt;
    private int backRes;
    private View content_bg;
    private int defaultColor = Color.parseColor("#ffffff");
    private int backgroundColor;

    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#000000");
    private int textColor = DEFAULT_TEXT_COLOR;

    /**
     * When true and the device reports a notch, init pushes the top view down; the attribute at
     * index 2 can turn this off.
     */
    private boolean isDefaultSupportNotch = true; //默认异形屏幕顶部留出距离

    public TitleView(Context context) {
        super(context);
        init(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by raw index (0 back icon, 1 background, 2 notch flag, 3 title,
            // 4 text colour), so these indices must follow the order of the TitleView styleable.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            // getString returns null when the attribute is absent, replacing the empty default;
            // setText then shows empty text.
            title = ta.getString(3);
            backgroundColor = ta.getColor(1, defaultColor);
            isDefaultSupportNotch = ta.getBoolean(2, true);
            backRes = ta.getResourceId(0, R.mipmap.icon_back_black);
            textColor = ta.getColor(4, DEFAULT_TEXT_COLOR);
        }

        // Inflated with no parent, so the XML root's layout params are dropped and addView gives
        // it FrameLayout's default ones.
        View titleView = LayoutInflater.from(context).inflate(R.layout.layout_title, null);
        addView(titleView);

        // The lambda reads the field at click time, so a listener set after construction is still
        // used.
        titleView.findViewById(R.id.back_rl).setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.click();
            }
        });
        content_bg = titleView.findViewById(R.id.content);
        // Zero (no attrs, or a fully transparent colour) leaves the layout's own background in
        // place.
        if (backgroundColor != 0) {
            content_bg.setBackgroundColor(backgroundColor);
        }
        titleTv = titleView.findViewById(R.id.title_tv);
        //设置文字
        titleTv.setText(title);
        titleTv.setTextColor(textColor);
        mRightTxt = titleView.findViewById(R.id.right_txt);
        mRightTxt.setVisibility(GONE);
        mBackImg = titleView.findViewById(R.id.back_img);
        mBackImg.setImageResource(backRes);

        //处理异形屏间距
        if (NotchSupportUtils.getInstance().mHasNotch && isDefaultSupportNotch) {
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) titleView.findViewById(R.id.top).getLayoutParams();
            // Only status bars at least 25dp tall shift the bar; the margin is height minus 25dp
            // plus 20dp, so a 40dp bar gives 35dp.
            if (Globals.SCREEN_STATUS_BAR_HEIGHT >= ScreenUtils.dp2px(25)) {
                topParams.topMargin = Globals.SCREEN_STATUS_BAR_HEIGHT - ScreenUtils.dp2px(25) + ScreenUtils.dp2px(20);
            }
        }

    }

    public void setTitle(String s) {
        if (this.titleTv != null) {
            this.titleTv.setText(s);
        }
    }

    public void setTitle(SpannableString s) {
        if (this.titleTv != null) {
            this.titleTv.setText(s);
        }
    }

    public TextView getmRightTxt() {
        return mRightTxt;
    }

    public ImageView getmBackImg() {
        return mBackImg;
    }

    public void setBackImg(int res) {
        // Keeps backRes in step with the icon shown.
        backRes = res;
        mBackImg.setImageResource(backRes);
    }

    public void setBackColor(int color) {
        backgroundColor = color;
        content_bg.setBackgroundColor(backgroundColor);
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public interface OnBackClickListener {
        void click();
    }
}
