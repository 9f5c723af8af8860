package com.lanrorex.novel.utils

import com.lanrorex.novel.AppHolder
import java.io.File

object CacheConstants {
    /** Root of the chapter cache, ending with a separator: `<files>/book_cache/`. */
    @JvmStatic
    val BOOK_CACHE_PATH: String
        get() = AppHolder.context.filesDir.absolutePath + File.separator + "book_cache" + File.separator
}
