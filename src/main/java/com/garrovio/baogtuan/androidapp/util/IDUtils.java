/*
 * Validates 18-character resident ID numbers. A regex checks the format, a strict date parse
 * checks the birth date held in characters 7 to 14, and a weighted digit sum checks the final
 * character.
 */
package com.garrovio.baogtuan.androidapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验（GB 11643-1999，18 位）
 */
public class IDUtils {

    /**
     * One weight for each of the first 17 digits, applied by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 前 17 位为数字，第 7-14 位是 1900 年以后、不晚于今天的有效日期，
     * 末位等于前 17 位加权和模 11 对应的校验码（X 不区分大小写）
     */
    public static boolean isIDNumber(String idNumber) {
        // The first digit must be 1–9, followed by 16 digits and a digit or X. Null, 15-digit
        // numbers and spaces are rejected.
        if (idNumber == null || !idNumber.matches("[1-9]\\d{16}[\\dXx]")) {
            return false;
        }
        String birthday = idNumber.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates such as 20230230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (Integer.parseInt(birthday.substring(0, 4)) < 1900 || date.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a weighted sum of 189 gives 189 % 11 = 2, so the last character must be X
        // or x.
        return Character.toUpperCase(idNumber.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
