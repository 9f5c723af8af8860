/*
 * Wraps text into a JSON object with "message" and "cypher" fields, encrypting it through
 * TextCipher with a fresh random key and IV on each call. encryptText builds a string of the digit
 * 3, the 32-character key as generated, the 16-character IV and then the ciphertext; TextCipher
 * itself gets the key with its halves swapped. decrypt slices the same fixed offsets, swaps the
 * key halves again and passes the tail to TextCipher.decrypt. Random bytes come from one shared
 * generator that RandomHolder creates lazily.
 */
package com.app.cipher;

import android.os.Build;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;

import com.lorradex.he.ClassId;
import com.app.crypto.TextCipher;

/**
 * json帮助器
 * <p>
 * 类注释: JSON编码支持类
 */
@ClassId({0, 1, 219, 23})
public class JsonCipher {

    /**
     * 加密JSON对象
     *
     * @param json json
     * @return 加密后JSON数据
     */
    public static JSONObject encryptJson(JSONObject json) {
        // A null object gives an empty object rather than an envelope; otherwise the object's
        // serialised string is encrypted.
        return json == null ? new JSONObject() : encryptToJson(json.toString());
    }

    /**
     * 加密数据
     *
     * @param text 明文
     * @return 加密后JSON数据
     */
    public static JSONObject encryptToJson(String text) {
        JSONObject json = new JSONObject();
        // Null or empty text yields {} with neither field present.
        if (TextUtils.isEmpty(text)) {
            return json;
        }
        try {
            String encryptStr = encryptText(text);
            if (!TextUtils.isEmpty(encryptStr)) {
                json.put("message", encryptStr);
                // 3 marks the message as encryptText output; 0 marks plain text, which is also
                // stored when encryption throws.
                json.put("cypher", 3);
            } else {
                json.put("message", text);
                json.put("cypher", 0);
            }
        } catch (Throwable e) {
            // Fallback after an exception: the plaintext is stored with cypher 0.
            try {
                json.put("message", text);
                json.put("cypher", 0);
            } catch (Throwable t) {
                t.getMessage();
            }
        }
        return json;
    }

    /**
     * 加密算法
     *
     * @param text 明文
     * @return 加密后的密文，格式为 3 + 密钥 + iv + 密文
     */
    public static String encryptText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String k = generateKey();
        // Only the unswapped k goes into the output, so decrypt must swap it again to recover the
        // key TextCipher actually used.
        String key = rotateHalves(k, 32);
        String salt = generateIv();
        String cypher = null;
        if (key != null && salt != null) {
            cypher = TextCipher.encrypt(text, salt, key);
        }
        StringBuilder sb = new StringBuilder();
        // The layout is one marker character, 32 key characters, 16 IV characters and then the
        // ciphertext, which is what decrypt's offsets 1, 33 and 49 rely on.
        sb.append(3).append(k).append(salt).append(cypher);
        return sb.toString();
    }

    /**
     * 解密算法
     *
     * @param cypher 密文
     * @return 解密后的明文
     */
    public static String decrypt(String cypher) {
        // 49 = 1 + 32 + 16, the header length; shorter or empty input is returned unchanged, and
        // the leading marker character is not checked.
        if (!TextUtils.isEmpty(cypher) && cypher.length() >= 49) {
            String k = cypher.substring(1, 33);
            String key = rotateHalves(k, 32);
            String salt = cypher.substring(33, 49);
            String text = cypher.substring(49);
            if (salt != null && key != null) {
                text = TextCipher.decrypt(text, salt, key);
            }
            return text;
        }
        return cypher;
    }

    /**
     * 生成秘钥KEY
     *
     * @return KEY值
     */
    public static String generateKey() {
        // 16 random bytes as hex make 32 characters; a failure or any other length gives null.
        String key = randomHex(16);
        return (key == null || key.length() != 32) ? null : key;
    }

    /**
     * 交换前后两半
     *
     * @param bytes  字符串
     * @param length 期望长度
     * @return 前后两半交换后的字符串，长度不符时为null
     */
    public static String rotateHalves(String bytes, int length) {
        if (bytes != null && bytes.length() == length) {
            int half = length / 2;
            // For example, "abcd" with length 4 becomes "cdab"; applying it twice restores the
            // input.
            return bytes.substring(half, length) + bytes.substring(0, half);
        }
        return null;
    }

    /**
     * 生成iv
     *
     * @return iv值
     */
    public static String generateIv() {
        // 8 random bytes as hex make 16 characters, the width decrypt expects for the IV.
        String iv = randomHex(8);
        return (iv == null || iv.length() != 16) ? null : iv;
    }

    /**
     * 产生随机数
     *
     * @param length 随机字节数
     * @return String
     */
    public static String randomHex(int length) {
        try {
            byte[] rBytes = new byte[length];
            RandomHolder.random.nextBytes(rBytes);
            return HexCodec.toHex(rBytes);
        } catch (java.lang.Exception e) {
            return null;
        }
    }

    /**
     * 创建随机数生成器，优先使用强随机源
     */
    public static java.util.Random newSecureRandom() {
        // The strong instance is tried only on API 26 and later; if it throws, the default
        // SecureRandom is used.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong(); // Since Android 8.0+
            } catch (Throwable t) {
                // intentional fall-through
            }
        }
        return new SecureRandom();
    }

    /**
     * 共享随机数生成器的延迟持有类
     */
    @ClassId({0, 1, 219, 51})
    static class RandomHolder {

        // Created when RandomHolder is first accessed, i.e. on the first randomHex call, and
        // reused afterwards; the JVM's class initialisation makes the creation happen once.
        public static final java.util.Random random = newSecureRandom();
    }
}
