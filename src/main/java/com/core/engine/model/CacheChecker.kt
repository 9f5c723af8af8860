package com.core.engine.model

import java.io.File

/**
 * Keeps the engine's cache directories bounded and measures or clears them.
 */
object CacheChecker {
    /** Size above which [check] removes the oldest entries of a cache directory. */
    private const val MAX_CACHE_BYTES = 512L * 1024 * 1024

    /**
     * Called after entry [key] was written under [dir]: while the entries of [dir] together pass
     * [MAX_CACHE_BYTES], the least recently modified one other than [key] is deleted.
     */
    @JvmStatic
    fun check(dir: String, key: String) {
        val entries = File(dir).listFiles()?.filter { it.name != key } ?: return
        var total = getCacheSize(File(dir))
        for (entry in entries.sortedBy { it.lastModified() }) {
            if (total <= MAX_CACHE_BYTES) break
            val size = getCacheSize(entry)
            if (deleteDir(entry.absolutePath)) total -= size
        }
    }

    /** Deletes the file or directory at [path] with everything in it; true when nothing is left. */
    @JvmStatic
    fun deleteDir(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) return true
        return file.deleteRecursively()
    }

    /** Deletes everything inside [dir], keeping [dir] itself. */
    @JvmStatic
    fun clearCache(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Total size in bytes of [file], or of everything under it when it is a directory. */
    @JvmStatic
    fun getCacheSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getCacheSize(it) } ?: 0L
    }
}
