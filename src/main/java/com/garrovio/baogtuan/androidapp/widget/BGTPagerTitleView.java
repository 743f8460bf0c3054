/*
 * Tab title for a pager indicator that sets color, size and weight on selection: selected text is
 * bold at mSelectedSize, other text is regular at mNormalSize.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BGTPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Both sizes go to setTextSize(float), which reads them as sp.
     */
    public float mSelectedSize = 15.f;
    public float mNormalSize = 14.f;

    public BGTPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTextSize(mSelectedSize);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(mNormalSize);
        getPaint().setFakeBoldText(false);
    }


}
