package com.lanrorex.novel.utils

import java.security.MessageDigest

object HashUtils {

    /** The MD5 of [str] as 32 lower-case hex digits. */
    private fun md5(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }

    /** The middle 16 hex digits of the MD5 of [str] (ids of books and chapters). */
    @JvmStatic
    fun strToMd5By16(str: String): String = md5(str).substring(8, 24)

    /**
     * The id of [str]: the same 16-digit MD5 as [strToMd5By16], so a chapter gets one id whichever
     * path names it.
     */
    @JvmStatic
    fun hash(str: String): String = strToMd5By16(str)
}
