package com.core.video.weight.danmaku

import java.io.File

/**
 * Reads a danmaku file; its text is the data source a DanmakuParser parses.
 */
class DanmakuLoader private constructor() {
    private var dataSource: String? = null

    /** Reads the file at path; a missing or unreadable file leaves no data source. */
    fun load(path: String) {
        dataSource = try {
            File(path).takeIf { it.isFile }?.readText(Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    fun getDataSource(): String? = dataSource

    companion object {
        @JvmStatic
        fun create(): DanmakuLoader = DanmakuLoader()
    }
}
