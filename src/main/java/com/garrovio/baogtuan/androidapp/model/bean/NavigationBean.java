/*
 * Pair of image strings for one tab switch option, one for before and one for after, set together
 * by the constructor and changeable later through setters. There is no no-argument constructor, so
 * both values must be supplied up front.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * tab switch的选项
 */
public class NavigationBean {
    private String sBeforImg;
    private String sAfterImg;

    public String getsBeforImg() {
        return sBeforImg;
    }

    public void setsBeforImg(String sBeforImg) {
        this.sBeforImg = sBeforImg;
    }

    public String getsAfterImg() {
        return sAfterImg;
    }

    public void setsAfterImg(String sAfterImg) {
        this.sAfterImg = sAfterImg;
    }

    public NavigationBean(String sBeforImg, String sAfterImg) {
        this.sBeforImg = sBeforImg;
        this.sAfterImg = sAfterImg;
    }
}
