/*
 * Event holding one local image path, stored unchanged.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 拍照/选图得到的本地图片路径
 */
public class ImageLocalUrlEvent {

    public String path;

    public ImageLocalUrlEvent(String path) {
        this.path = path;
    }
}
