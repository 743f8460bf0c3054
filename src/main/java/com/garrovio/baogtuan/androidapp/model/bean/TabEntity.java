/*
 * Holds one bottom tab's title and its two icons for the tab library's CustomTabEntity interface,
 * all set once in the constructor.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import android.graphics.drawable.Drawable;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 首页底部 tab: 标题与选中/未选中图标. 图标以 Drawable 给出, 没有资源 id,
 * 所以 getTabSelectedIcon/getTabUnselectedIcon 返回 0, tab 栏读 getTabSelectedDrawable/getTabUnselectedDrawable.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private Drawable selectedIcon;
    private Drawable unSelectedIcon;

    public TabEntity(String title, Drawable selectedIcon, Drawable unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 stands for no resource id, so a tab bar that loads icons by resource id would find
        // nothing here.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    /**
     * Not part of CustomTabEntity, so callers need a TabEntity reference rather than the interface
     * to reach it.
     */
    public Drawable getTabSelectedDrawable() {
        return selectedIcon;
    }

    public Drawable getTabUnselectedDrawable() {
        return unSelectedIcon;
    }
}
