/*
 * Shrinks a photo before upload in one call. It reads the image size, decodes with a power-of-two
 * sample size so the longer side is at most MAX_SIDE, and rotates the image upright using the EXIF
 * orientation. It then re-encodes it as JPEG at falling quality until it fits MAX_BYTES or quality
 * reaches 10, and writes it to a new file in the cache directory.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapUtil {

    /** 长边不超过的像素数 */
    private static final int MAX_SIDE = 1280;
    /** 压缩后文件大小的上限 */
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * 按长边采样、按拍摄方向转正后压成 JPEG，写到缓存目录，返回新文件的路径。
     * 图片无法解码或写入失败时返回原路径
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the size is read here. If the file cannot be decoded, the sizes are negative, the
        // loop below never runs, and the full decode that follows returns null.
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // The sample size doubles until the longer side fits. For example, 4000×3000 gives 4000,
        // then 2000, then 1000, so the sample size is 4 and the image decodes at about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }

        int degree = readDegree(filePath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can hand back the same object; recycling it in that case would destroy
            // the bitmap still in use.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }

        // 质量从 90 起每次降 10，直到不超过上限
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality stops at 10 even if the result is still over 300 KB, so the limit is a target,
        // not a guarantee.
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        // The timestamp makes each call write a new file; old files are not deleted here.
        File file = new File(Utils.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            // On a write error the caller gets the original path, so the upload still has a file
            // to use.
            L.e("BitmapUtil", "compress failed: " + e.getMessage());
            return filePath;
        }
        return file.getAbsolutePath();
    }

    /**
     * 照片 EXIF 中记录的旋转角度
     */
    private static int readDegree(String filePath) {
        try {
            int orientation = new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
