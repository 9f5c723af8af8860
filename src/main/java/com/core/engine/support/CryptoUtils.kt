/*
 * Computes MD5 hex digests and does AES/CBC/PKCS5 encryption of strings, with key and IV material
 * from JniManager. aesEncrypt and aesDecrypt split signJNI's result on "+", using the first part
 * as the default key and the second as the IV. A non-empty caller key is instead run through
 * resolveKey: stringSub, then md5, then stringKey. Encrypted text goes out, and comes back in, as
 * Base64.
 */
package com.core.engine.support

import android.annotation.SuppressLint
import android.util.Base64
import com.alley.openssl.util.JniManager
import com.core.engine.Engine
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun String.md5(): String {
    // On any exception the returned string is the exception message rather than a digest.
    return try {
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        val result: ByteArray = digest.digest(toByteArray())
        val sb = StringBuffer()
        for (b in result) {
            // Masks the signed byte to 0..255 and pads single digits, so byte -1 becomes "ff" and
            // byte 10 becomes "0a", giving 32 hex characters in all.
            val number: Int = b.toInt() and 0xff
            var str = Integer.toHexString(number)
            if (str.length < 2) {
                str = "0" + str
            }
            sb.append(str)
        }
        sb.toString()
    } catch (e: java.lang.Exception) {
        "" + e.message
    }
}

fun String.md5Short(): String {
    var res = this
    res = res.md5()
    if (res.length > 16) {
        // Keeps characters 8 through 23 of the 32-character digest, the middle 16.
        res = res.substring(8, 24)
    }
    return res
}

fun String.resolveKey(): String {
    var realKey = this
    realKey =
        JniManager.getInstance().stringSub(Engine.engineApp, realKey)
    realKey = JniManager.getInstance().stringKey(Engine.engineApp, realKey.md5())
    return realKey
}

fun String.aesDecrypt(mKey: String): String {
    val arr = JniManager.getInstance().signJNI(Engine.engineApp).split("+")

    val key = if (mKey.isNotEmpty()) mKey.resolveKey() else arr[0]
    // The resolved key must be 16 characters long; any other length returns an empty string
    // without decrypting.
    if (key.length != 16) return ""
    val ivStr = arr[1]
    val skeySpec = SecretKeySpec(key.toByteArray(charset("utf-8")), "AES")
    @SuppressLint("GetInstance")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    if (ivStr.isNotEmpty()) {
        val iv = IvParameterSpec(ivStr.toByteArray(charset("utf-8")))
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
    } else {
        cipher.init(Cipher.DECRYPT_MODE, skeySpec)
    }
    val encryptedBytes = toByteArray(StandardCharsets.UTF_8)
    val decodeBytes = Base64.decode(encryptedBytes, Base64.DEFAULT)
    // If doFinal throws, for instance on a wrong key or corrupt input, the original Base64 text is
    // returned unchanged.
    var res = this
    try {
        res = String(cipher.doFinal(decodeBytes), StandardCharsets.UTF_8)
    } catch (e: Exception) {
        e.ignore()
    }
    return res
}

fun String.aesEncrypt(mKey: String): String {
    val arr = JniManager.getInstance().signJNI(Engine.engineApp).split("+")
    val key = if (mKey.isNotEmpty()) mKey.resolveKey() else arr[0]
    // Same 16-character rule as decryption; other lengths yield an empty string.
    if (key.length != 16) return ""
    val ivStr = arr[1]
    val skeySpec = SecretKeySpec(key.toByteArray(charset("utf-8")), "AES")
    @SuppressLint("GetInstance")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    if (ivStr.isNotEmpty()) {
        val iv = IvParameterSpec(ivStr.toByteArray(charset("utf-8")))
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
    } else {
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
    }
    val encryptedBytes = cipher.doFinal(this.toByteArray(charset("utf-8")))
    return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
}

/**
 * The digests above under the object form that callers use.
 */
object CryptoUtils {
    @JvmStatic
    fun md5(text: String): String = text.md5()

    @JvmStatic
    fun md5Short(text: String): String = text.md5Short()
}

/** [md5] read as a property. */
val String.md5: String get() = md5()
