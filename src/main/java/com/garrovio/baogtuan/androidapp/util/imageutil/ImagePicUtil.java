/*
 * Builds the intents that take a photo into a given file or pick one from the gallery; both answer
 * through the activity's onActivityResult with the caller's request code. It also maps an image
 * file back to its media-store Uri.
 */
package com.garrovio.baogtuan.androidapp.util.imageutil;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照、相册选图
 */
public class ImagePicUtil {

    /**
     * 打开相机，照片写到 path；7.0 及以上经 FileProvider（authority 为 包名.fileprovider）交给相机
     */
    public static void selectPictureFromCamera(Activity activity, String path, int requestCode) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates missing parent directories so the camera app can write the photo at path.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file Uri may not be handed to another app, so the file is shared
            // through a content Uri; a provider with this authority must be declared in the
            // manifest with a path covering the file.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app read and write the Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册，结果的 data 是媒体库里图片的 content Uri
     */
    public static void selectPictureFromAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 图片文件在媒体库中的 content Uri；媒体库中没有时返回文件 Uri（供本应用显示）
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{imageFile.getAbsolutePath()}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // The query matched the row whose DATA column equals the absolute path, and
                    // its _ID is appended to the images collection Uri.
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                }
            } finally {
                cursor.close();
            }
        }
        return Uri.fromFile(imageFile);
    }
}
