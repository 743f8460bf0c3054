/*
 * Only recolours the library's line indicator by setting its inherited paint to the app's green;
 * the size and motion stay as the library sets them.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab indicator: a rounded bar in the app's green along the bottom of the tab row that
 * slides from title to title as the pager scrolls.
 */
public class HXLinePagerIndicator extends LinePagerIndicator {

    public HXLinePagerIndicator(Context context) {
        super(context);
        mPaint.setColor(Color.parseColor("#049F89"));
    }
}
