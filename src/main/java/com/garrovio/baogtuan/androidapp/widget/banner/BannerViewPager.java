/*
 * Plain ViewPager subclass that adds no behaviour. Both constructors pass straight to ViewPager,
 * so it can be built in code or from XML.
 */
package com.garrovio.baogtuan.androidapp.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under Banner; also used on its own by HelperDialog.
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
