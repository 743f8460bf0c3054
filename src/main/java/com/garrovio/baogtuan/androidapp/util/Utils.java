/*
 * General helpers: the application context via BaseApplication, price text with a currency name
 * from StartPageDataUtil, string splitting, list emptiness and clipboard copying.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.garrovio.baogtuan.androidapp.base.BaseApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通用工具
 */
public class Utils {

    public static Context getContext() {
        return BaseApplication.getInstance().getApplicationContext();
    }

    /** 价格去掉多余的 0: 12.50 → 12.5, 12.00 → 12 */
    public static String normalizePrice(double price) {
        // BigDecimal.valueOf uses the double's shortest string form, so 12.50 gives 12.5;
        // toPlainString avoids exponent form, e.g. 100.0 strips to 1E+2 but prints as 100.
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }

    /** 币种名称, 取自启动数据的 COIN_RELATION_TYPE */
    public static String getPriceTypeText(int coinType) {
        return StartPageDataUtil.getTypeName(String.valueOf(coinType));
    }

    public static String getFormatPrice(int coinType, double price) {
        return normalizePrice(price) + getPriceTypeText(coinType);
    }

    public static List<String> splitStr(String str, String separator) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // The separator is a regular expression for String.split, and trailing empty pieces are
        // dropped; copying into an ArrayList makes the result resizable.
        return new ArrayList<>(Arrays.asList(str.split(separator)));
    }

    public static boolean listIsNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static void copyContentToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }
}
