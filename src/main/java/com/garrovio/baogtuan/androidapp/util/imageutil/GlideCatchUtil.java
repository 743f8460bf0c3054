/*
 * Measures and empties Glide's photo disk-cache directory by walking its files directly, with the
 * directory resolved through the application context from Utils; one lazily created instance is
 * shared through getInstance.
 */
package com.garrovio.baogtuan.androidapp.util.imageutil;

import com.bumptech.glide.Glide;
import com.garrovio.baogtuan.androidapp.util.Utils;

import java.io.File;
import java.util.Locale;

/**
 * Glide 磁盘缓存：统计大小与清除
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * 缓存大小的文字，如 "0B"、"12.50KB"、"3.20MB"
     */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(Utils.getContext());
        long size = dir == null ? 0 : getFolderSize(dir);
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // Divides by 1024 until the value is under 1024 or the largest unit is reached, e.g.
        // 3,355,443 bytes gives 3276.8 KB, then 3.20 MB; larger sizes stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * 直接删除缓存目录里的文件（同步完成，可在主线程调用）
     */
    public void clearCacheDiskSelf() {
        File dir = Glide.getPhotoCacheDir(Utils.getContext());
        if (dir != null) {
            deleteContents(dir);
        }
    }

    private long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which counts as zero bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // Subdirectories are emptied first so their own delete can succeed; the cache
            // directory itself is kept, and failed deletes are ignored.
            child.delete();
        }
    }
}
