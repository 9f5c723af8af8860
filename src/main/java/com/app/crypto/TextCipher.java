package com.app.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC text cipher for JsonCipher: the key text (32 characters) and iv text (16 characters)
 * are used as their bytes; the cipher text is Base64. A failure gives null.
 */
public final class TextCipher {
    private TextCipher() {
    }

    public static String encrypt(String text, String iv, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, iv, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String text, String iv, String key) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, iv, key).doFinal(Base64.getDecoder().decode(text));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String iv, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
