package com.lanrorex.novel.utils

import com.lanrorex.novel.local.BookStorage
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException

object FileSaver {
    @Synchronized
    fun saveToBookFile(folderName: String?, fileName: String?, content: String?): Boolean {
        val bookFile = BookStorage.getBookFile(folderName, fileName)
        var bw: BufferedWriter? = null
        try {
            // FileWriter without an append flag replaces any existing content of the file.
            bw = BufferedWriter(FileWriter(bookFile))
            bw.write(content)
            bw.flush()
            IoUtils.close(bw)
        } catch (e: IOException) {
            e.printStackTrace()
            IoUtils.close(bw)
            return false
        }
        return true
    }
}
