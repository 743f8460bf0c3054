/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding, carrying the ciphertext as
 * Base64 without line breaks. Both methods take the key as a string and report any failure as
 * IllegalStateException.
 */
package com.garrovio.baogtuan.androidapp.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口报文加解密: AES/ECB/PKCS5Padding, 密文为 Base64; sign 为加签口令, sec 为 AES 密钥
 */
public class AES {

    public static String sign = "Kq7vRw2NbT5yLm8P";
    public static String sec = "h3Xz9QfD6sJp1WcA";

    public static String encryptAES(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string's UTF-8 bytes become the raw AES key, so they must be 16, 24 or 32
            // bytes long; otherwise init throws and the caller gets an IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the Base64 output on one line, matching the flag decryptAES decodes
            // with.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decryptAES(String cipherText, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // A wrong key, bad Base64 or broken padding all end in the catch below and leave as
            // IllegalStateException, with the original cause kept.
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
