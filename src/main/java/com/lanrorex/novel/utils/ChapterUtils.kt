package com.lanrorex.novel.utils

import com.lanrorex.novel.bean.NovelTxtChapter
import java.util.Locale

object ChapterUtils {

    /** The chapters with repeats (same id) dropped, first occurrence kept, order kept. */
    @JvmStatic
    fun delRepeat(chapters: List<NovelTxtChapter>): List<NovelTxtChapter> {
        val seen = HashSet<String>()
        return chapters.filter { seen.add(it.id) }
    }

    /** A byte count as B / KB / MB / GB with one decimal. */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size < 1024) return "${size}B"
        val units = arrayOf("KB", "MB", "GB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024.0
            unit++
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit])
    }
}
