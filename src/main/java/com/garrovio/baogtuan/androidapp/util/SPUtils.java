/*
 * Wraps Android SharedPreferences in two ways: typed key-value access in named preference files,
 * and Base64-string storage of bitmaps, drawables and Serializable objects in a fixed "set" file.
 * The key-value methods get their file through initSharedPreferences, which takes its Context from
 * Utils and falls back to DEFAULT_SPACE. The overloads without a space pass null, so they all
 * share that default file. The bitmap, drawable and object methods instead take a caller Context,
 * always open "set", and run paraCheck before reading or writing. The Gson helpers turn JSON text,
 * given directly or read from the default file, into objects.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Description:SharedPreferences 工具类
 */
public class SPUtils {

    /**
     * Name of the preferences file used whenever the space argument is null or empty, which is the
     * case for every overload without a space parameter.
     */
    private static String DEFAULT_SPACE = "garrovio";


    /**
     * 初始化 SharedPreferences
     *
     * @param space 空间名称
     */
    private static SharedPreferences initSharedPreferences(String space) {
        // The Context comes from Utils rather than the caller, so the key-value methods can be
        // called from anywhere without passing one.
        Context context = Utils.getContext();
        // Null and "" both select the default file, so passing an empty space is the same as
        // passing null.
        if (TextUtils.isEmpty(space)) {
            return context.getSharedPreferences(DEFAULT_SPACE, Context.MODE_PRIVATE);
        } else {
            return context.getSharedPreferences(space, Context.MODE_PRIVATE);
        }
    }


    // region key-value
    public static void putShareValue(String key, Object value) {
        putShareValue((String) null, key, value);
    }

    public static void putShareValueAsync(String key, Object value) {
        putShareValueAsync((String) null, key, value);
    }

    /**
     * The value's runtime type is tested in the order Integer, String, Float, Long, Boolean and
     * stored with the matching putX. Any other type, such as Double, or a null value matches no
     * branch, so the commit changes nothing and any earlier value under the key stays.
     */
    public static void putShareValue(String space, String key, Object value) {
        SharedPreferences.Editor editor = initSharedPreferences(space).edit();

        if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        }
        // commit writes to disk synchronously before returning. Its success flag is dropped, so
        // callers cannot tell whether the write failed.
        editor.commit();
    }

    /**
     * Uses the same type dispatch as putShareValue, but apply only queues the disk write, so the
     * method returns before the value is persisted.
     */
    public static void putShareValueAsync(String space, String key, Object value) {
        SharedPreferences.Editor editor = initSharedPreferences(space).edit();

        if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        }
        editor.apply();
    }


    /**
     * 获取字符串（默认是 ""）
     */
    public static String getShareString(String key) {
        return getShareString((String) null, key);
    }

    /**
     * 获取字符串(默认自己传过来)
     */
    public static String getDefaultShareString(String key, String defaultString){
        // Passes a null space, so it reads the default file and returns the caller's default when
        // the key is missing.
        return getShareStringDefault(null, key, defaultString);
    }

    /**
     * Looks only in the default file; contains checks for the key whatever type of value it holds.
     */
    public static boolean containsString(String key) {
        return initSharedPreferences(null).contains(key);
    }

    public static String getShareString(String space, String key) {
        // A missing key yields "", so an absent key and a stored empty string look the same to
        // callers; containsString can tell them apart.
        return initSharedPreferences(space).getString(key, "");
    }


    public static String getShareStringDefault(String space, String key, String defaultString) {
        return initSharedPreferences(space).getString(key, defaultString);
    }

    public static Map<String, String> getShareStr(Context context, String space){
        // getAll can hold values of any stored type, so this unchecked cast succeeds even when an
        // entry is not a String, and the mismatch only shows when that entry is read as a String.
        return (Map<String, String>)initSharedPreferences(space).getAll();
    }


    public static boolean getShareBoolean(String key, boolean... defValue) {
        return getShareBoolean((String) null, key, defValue);
    }

    /**
     * Only the first vararg is used as the default, and with none the default is false; for
     * example getShareBoolean("k", true) returns true when "k" is absent.
     */
    public static boolean getShareBoolean(String space, String key, boolean... defValue) {
        SharedPreferences sp = initSharedPreferences(space);
        if (defValue != null && defValue.length > 0) {
            return sp.getBoolean(key, defValue[0]);
        } else {
            return sp.getBoolean(key, false);
        }
    }

    public static int getShareInteger(String key) {
        return getShareInteger((String) null, key);
    }

    public static int getShareInteger(String space, String key) {
        return initSharedPreferences(space).getInt(key, 0);
    }

    /**
     * Overload resolution matters here: getShareInteger("a", "b") reads key "b" from space "a"
     * with default 0, while getShareInteger("b", 5) reads key "b" from the default file with
     * default 5.
     */
    public static int getShareInteger(String key, int defValue) {
        return initSharedPreferences(null).getInt(key, defValue);
    }

    public static float getShareFloat(String key) {
        return getShareFloat((String) null, key);
    }

    public static float getShareFloat(String space, String key) {
        // A missing key yields 0.0f; the same happens for missing longs below, with 0.
        return initSharedPreferences(space).getFloat(key, 0);
    }

    public static long getShareLong(String key) {
        return getShareLong((String) null, key);
    }

    public static long getShareLong(String space, String key) {
        return initSharedPreferences(space).getLong(key, 0);
    }

    public static void removeShareValue(String key) {
        removeShareValue((String) null, key);
    }

    /**
     * Removes the key and commits synchronously; removing a key that does not exist leaves the
     * file unchanged.
     */
    public static void removeShareValue(String space, String key) {
        SharedPreferences.Editor editor = initSharedPreferences(space).edit();
        editor.remove(key);
        editor.commit();
    }

    public static void clearAllShareValue() {
        clearShareValue((String) null);
    }

    /**
     * clear empties every key in the chosen file; a null or empty space clears the default file,
     * which is how clearAllShareValue works.
     */
    public static void clearShareValue(String space) {
        SharedPreferences.Editor editor = initSharedPreferences(space).edit();
        editor.clear();
        editor.commit();
    }

    // endregion

    // region Object存取
    /**
     * 用gson把json字符串封装成对象
     */
    public static Object parseStringToObject(String value, Class cls) {
        // A malformed string throws JsonSyntaxException, which is caught and logged, so the caller
        // gets null.
        Gson gson = new Gson();
        Object object = null;
        try {
            object = gson.fromJson(value, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 用gson把json字符串用key转成对象并返回实例
     */
    public static Object getObjectByKey(String key, Class cls) {
        Gson gson = new Gson();
        Object object = null;
        try {
            // The JSON comes from the default file, and a missing key reads as "", which Gson
            // parses to null, so a missing entry and a malformed one both return null.
            object = gson.fromJson(getShareString(key),cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }
    // endregion

    // region Bitmap存取
    public static boolean putBitmap(Context context, String key, Bitmap bm) {
        // Bitmaps go into the fixed "set" file rather than DEFAULT_SPACE, so the key-value getters
        // above cannot see these entries.
        SharedPreferences sp = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        // An empty key throws IllegalArgumentException before anything is written.
        paraCheck(sp, key);

        if (bm == null || bm.isRecycled()) {
            return false;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect and the bitmap reads back
        // pixel for pixel.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        // Base64.DEFAULT adds line breaks, and the readers decode with the same flag, so the
        // stored text round-trips.
        String base64 = new String(Base64.encode(appicon, Base64.DEFAULT));
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, base64);
        return editor.commit();
    }

    public static Bitmap getBitmap(Context context, String key, Bitmap defaultBitmap) {
        SharedPreferences sp = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        paraCheck(sp, key);

        String base64 = sp.getString(key, "");
        if (TextUtils.isEmpty(base64)) {
            return defaultBitmap;
        }
        // A stored string that is not valid Base64 makes decode throw; only bytes that
        // BitmapFactory cannot read fall back to defaultBitmap.
        byte[] bytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        Bitmap bitmap = BitmapFactory.decodeStream(bais);
        if (bitmap == null) {
            return defaultBitmap;
        } else {
            return bitmap;
        }
    }

    /**
     * Every method that uses the "set" file calls this first; a null SharedPreferences or an empty
     * key throws IllegalArgumentException with no message.
     */
    private static void paraCheck(SharedPreferences sp, String key) {
        if (sp == null) {
            throw new IllegalArgumentException();
        }
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }
    }
    // endregion

    // region Drawable存取
    public static boolean putDrawable(Context context, String key, Drawable drawable) {
        SharedPreferences sp = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        paraCheck(sp, key);

        // The drawable must be a BitmapDrawable, or the cast throws ClassCastException. It is
        // saved as JPEG at quality 50, which is lossy and drops transparency, unlike putBitmap's
        // PNG.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] bytes = baos.toByteArray();
        String base64 = new String(Base64.encode(bytes, Base64.DEFAULT));
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, base64);
        return editor.commit();
    }

    public static Drawable getDrawable(Context context, String key, Drawable defaultDrawable) {
        SharedPreferences sp = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        paraCheck(sp, key);

        String base64 = sp.getString(key, "");
        if (TextUtils.isEmpty(base64)) {
            return defaultDrawable;
        }
        byte[] bytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        // createFromStream returns null when the bytes cannot be decoded, and that case falls back
        // to defaultDrawable below.
        Drawable drawable = Drawable.createFromStream(bais, "");
        if (drawable == null) {
            return defaultDrawable;
        } else {
            return drawable;
        }
    }
    // endregion

    // region Object存取

    public static boolean putObject(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        paraCheck(sp, key);

        // A null object is stored as "", which getObject treats as missing and answers with
        // defaultObj.
        if (object == null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, "");
            return editor.commit();
        }
        String base64;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            // Java serialization needs the whole object graph to be Serializable; otherwise an
            // IOException is thrown, which is caught, and false is returned with nothing written.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            byte[] objectBytes = baos.toByteArray();
            base64 = new String(Base64.encode(objectBytes, Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, base64);
        return editor.commit();
    }

    public static Object getObject(Context context, String key, Object defaultObj) {
        SharedPreferences sp = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        paraCheck(sp, key);

        String base64 = sp.getString(key, "");
        if (TextUtils.isEmpty(base64)) {
            return defaultObj;
        }
        Object object = null;
        byte[] objectBytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objectBytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            // IOException and ClassNotFoundException are swallowed and leave object null, so a
            // corrupt or unreadable entry returns null, not defaultObj.
            object = ois.readObject();
        } catch (IOException e) {

        } catch (ClassNotFoundException e) {

        }
        return object;
    }

    /**
     * Equality here means identical serialized bytes, compared as Base64 strings, not equals(). A
     * null object always returns false, even when "" is stored under the key.
     */
    public static boolean isObjectEqual(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        paraCheck(sp, key);

        if (object == null) {
            return false;
        }
        String base64;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            byte[] objectBytes = baos.toByteArray();
            base64 = new String(Base64.encode(objectBytes, Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String str = sp.getString(key, "");
        return base64.equals(str);
    }
    // endregion

}
