// Stand-in for the com.alley.openssl native crypto helper (not served here), a working cipher on
// javax.crypto. The server stand-in (stubs/server) uses the same scheme:
//   material = SHA-256 of the key string given (UTF-8 bytes; "" is a key string too)
//   AES key  = material[0..16)   (AES-128)
//   IV       = material[16..32)
//   cipher   = AES/CBC/PKCS5Padding over the UTF-8 bytes of the text
//   text     = standard Base64 (RFC 4648, with padding, no line breaks); decrypt also accepts
//              line breaks in its input
// decrypt returns "" when the input is not such a ciphertext for that key.
// sign(data) = lowercase hex MD5 of the UTF-8 bytes of data.
// The keys are the app's own (the callers pass them); none is built in here.
package com.alley.openssl.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    private CryptoUtil() {
    }

    public static String encrypt(Context context, String data, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(Context context, String data, String key) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.getMimeDecoder().decode(data);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return "";
        }
    }

    public static String sign(Context context, String data) {
        return hex(digest("MD5", data.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        byte[] material = digest("SHA-256", (key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(material, 0, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(material, 16, 32)));
        return cipher;
    }

    static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
