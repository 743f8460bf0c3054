/*
 * Pairs an upload url with a local image Uri. Both are set once in the constructor and have no
 * setters, and either may be null.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import android.net.Uri;

/**
 * 反馈图片: 上传后的远程地址, 以及用于本地预览的图片 Uri
 */
public class FeedbackImgBean {

    private String url;
    private Uri imgData;

    public FeedbackImgBean(String url, Uri imgData) {
        this.url = url;
        this.imgData = imgData;
    }

    public String getUrl() {
        return url;
    }

    public Uri getImgData() {
        return imgData;
    }
}
