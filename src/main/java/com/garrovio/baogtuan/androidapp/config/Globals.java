/*
 * Static screen sizes and the photo directory, all filled in at runtime; they read 0 or null until
 * then.
 */
package com.garrovio.baogtuan.androidapp.config;

/**
 * 全局常量
 */
public class Globals {
    public static int SCREEN_STATUS_BAR_HEIGHT;
    public static int SCREEN_WIDTH;
    /** 拍照图片目录, BaseApplication 启动时设为应用缓存目录 */
    public static String IMG_PATH;
}
