/*
 * Abstract hook that turns one banner entry into a displayed image.
 */
package com.garrovio.baogtuan.androidapp.widget.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image; callers subclass it (with Glide).
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * Banner calls this for every page before displayImage; override it to return a custom
     * ImageView.
     */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
