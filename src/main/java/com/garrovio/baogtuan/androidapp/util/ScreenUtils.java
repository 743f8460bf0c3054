/*
 * Screen helpers for dp conversion, screen height, navigation-bar detection and hiding, and
 * centring a list row; they read display data from the system resources or from the application
 * context in Utils.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 10dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** 屏幕实际高度(像素) */
    public static int getRelScreenHeight() {
        DisplayMetrics metrics = Utils.getContext().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** 是否有虚拟导航栏 */
    public static boolean checkDeviceHasNavigationBar() {
        Resources res = Utils.getContext().getResources();
        // Looks up the framework's config_showNavigationBar boolean by name; an id of 0 means the
        // resource is absent, which counts as no navigation bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /** 隐藏导航栏, 全屏显示 */
    public static void closeNegavtionBar(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** 把列表的第 position 行滚到列表中间 */
    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            View first = recyclerView.getChildAt(0);
            // Row height comes from the first visible child, so rows are assumed to be of equal
            // height; e.g. a list 1000 px high with 100 px rows gets offset 450, and with no
            // children the offset is half the list height.
            int rowHeight = first == null ? 0 : first.getHeight();
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, (recyclerView.getHeight() - rowHeight) / 2);
        }
    }
}
