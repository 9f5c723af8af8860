package com.lanrorex.novel.local

import com.lanrorex.novel.utils.CacheConstants
import java.io.File
import java.io.IOException

/**
 * The chapter cache on disk: one folder per book under [CacheConstants.BOOK_CACHE_PATH], one
 * `<chapterId>.nb` file per chapter (the layout ChapterPageLoader reads).
 */
object BookStorage {

    private const val SUFFIX_NB = ".nb"

    /** True when the chapter's file exists and holds something. */
    @JvmStatic
    fun isChapterCached(bookId: String?, chapterId: String?): Boolean {
        if (bookId.isNullOrEmpty() || chapterId.isNullOrEmpty()) return false
        val file = File(CacheConstants.BOOK_CACHE_PATH + bookId + File.separator + chapterId + SUFFIX_NB)
        return file.isFile && file.length() > 0
    }

    /** The chapter's file, with its book folder made and the file created if it was not there. */
    @JvmStatic
    fun getBookFile(folderName: String?, fileName: String?): File {
        val folder = File(CacheConstants.BOOK_CACHE_PATH + folderName)
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, fileName + SUFFIX_NB)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }
}
