/*
 * Applies a LoadViewHelper to one view in a fixed order: size and font first, then padding, then
 * layout margins.
 */
package com.garrovio.baogtuan.androidapp.util.screenutils;

import android.content.Context;
import android.view.View;

/**
 * 单位转换
 */
public class Conversion {

    Context context;
    public Conversion(Context context){
        this.context=context;
    }

    public void transform(View view,LoadViewHelper loadAction){
        // Views without layout params, or tagged with the string notransform, are left unchanged.
        if(view.getLayoutParams()==null)return;
        if(view.getTag()!=null && view.getTag().toString().equals("notransform"))return;
        // 宽高和字体
        loadAction.loadWidthHeightFont(view);
        // 填充
        loadAction.loadPadding(view);
        // 外边框
        loadAction.loadLayoutMargin(view);
    }
}
