/*
 * Builds the signed, encrypted request envelope and unwraps replies. encode parses the JSON body
 * into a map and adds an MD5 "sign" over its sorted key=value pairs plus the sign password. It
 * then encrypts the whole JSON with AES.encryptAES under AES.sec and wraps it as {"param":
 * ciphertext}; decode reverses this envelope. The getSign overloads pass JSON on to a Map and then
 * a TreeMap, so keys are always signed in sorted order.
 */
package com.garrovio.baogtuan.androidapp.net;

import android.text.TextUtils;

import com.garrovio.baogtuan.androidapp.util.AESSecretUtil;
import com.garrovio.baogtuan.androidapp.util.Md5Util;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SignUtil {

    // 加签逻辑
    public static String getSign(String json, String signPassword) {
        // Returns null when the JSON cannot be parsed.
        try {
            Map<String, Object> map = new Gson().fromJson(json, Map.class);
            return getSign(map, signPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加签逻辑
     */
    public static String getSign(Map<String, Object> data, String signPassword) {
        TreeMap<String, Object> sortData = new TreeMap<>();
        sortData.putAll(data);
        return getSign(sortData, signPassword);
    }

    /**
     * 加签逻辑
     */
    public static String getSign(TreeMap<String, Object> sortData, String signPassword) {
        if (sortData == null) {
            return null;
        }
        String toSignStr = "";
        // Null values are skipped. Because Gson reads numbers as Double, {"b":2,"a":"x","c":null}
        // with password p gives "a=x&b=2.0&signPassword=p".
        for (String key : sortData.keySet()) {
            Object value = sortData.get(key);
            if (value == null) {
                continue;
            }
            if (!"".equals(toSignStr)) {
                toSignStr += "&";
            }
            toSignStr += key + "=" + value;
        }
        // Always appended. For an empty map the signed text is "&signPassword=p", with a leading
        // "&".
        toSignStr += "&signPassword=" + signPassword;
        return Md5Util.md5(toSignStr);
    }

    /**
     * 加密
     */
    public static String encode(String body) {
        Map<String, Object> data = new Gson().fromJson(body, Map.class);
        String sign = getSign(data, AES.sign);
        // The sign is computed before it is added, so it is not part of its own input.
        data.put("sign",sign);
        Map<String, Object> reqData = new HashMap<>();
        String dataParams = new Gson().toJson(data);
        String ciphertext = AES.encryptAES(dataParams, AES.sec);
        reqData.put("param", ciphertext);
        return new Gson().toJson(reqData);
    }

    /**
     * 解密
     */
    public static String decode(String response) {
        String param = "";
        if (!TextUtils.isEmpty(response)) {
            // All spaces are removed before parsing. A reply without a "param" key yields the
            // string "null".
            param = String.valueOf(new Gson().fromJson(response.replace(" ", ""), Map.class).get("param"));
        }
        return AES.decryptAES(param, AES.sec);
    }

    /**
     * 加密
     */
    public static String encrypt(String response){
        try {
            // On any exception the input is returned unchanged.
            response = AESSecretUtil.Encrypt(response, AES.sec, "tAzsYjySYKsPwxyW");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
