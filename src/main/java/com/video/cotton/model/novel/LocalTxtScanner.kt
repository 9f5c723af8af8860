/*
 * Builds LocalBean lists of text files in two ways. One queries MediaStore for external files
 * whose path ends in .txt. The other lists one directory's children, using the filters and
 * comparator below. Both ways wrap each kept File in a FileTxtBean with type 2.
 */
package com.video.cotton.model.novel

import android.provider.MediaStore
import android.util.Log
import com.video.cotton.App
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean
import java.io.File
import java.io.FileFilter
import java.util.Collections
import java.util.Comparator

object LocalTxtScanner {

    private val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME
    )

    private const val SORT_ORDER = "${MediaStore.Files.FileColumns.DISPLAY_NAME} DESC"
    private val FILES_URI = MediaStore.Files.getContentUri("external")
    /**
     * The bound pattern %.txt makes this LIKE match any DATA path ending in .txt, and rows come
     * sorted by display name, descending.
     */
    private const val SELECTION = "${MediaStore.Files.FileColumns.DATA} like ?"
    private const val TXT_PATTERN = "%.txt"


    fun queryTxtFiles(): LocalBean {
        val localBean = LocalBean()
        val resolver = App.application.contentResolver
        val cursor = resolver.query(
            FILES_URI,
            PROJECTION,
            SELECTION,
            arrayOf(TXT_PATTERN),
            SORT_ORDER
        )
        val fileList = arrayListOf<FileTxtBean>()
        Log.e("fileList", fileList.size.toString())
        cursor?.use {
            // Moves to before the first row so that the moveToNext loop visits every row.
            it.moveToPosition(-1)
            while (it.moveToNext()) {
                val path = it.getString(
                    it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                )
                if (path.isEmpty())
                    continue
                val file = File(path)
                // Only existing regular files pass, so rows for directories or for files that are
                // gone are dropped.
                if (!file.isDirectory && file.isFile) {
                    // Skips files under 5120 bytes. For example, a 4000-byte file is left out.
                    if (file.length() < 5120L) continue

                    val txtBean = FileTxtBean()
                    txtBean.mFile = file
                    txtBean.type = 2
                    fileList.add(txtBean)
                }
            }

        }
        localBean.list = fileList
        return localBean
    }


    /**
     * With roo true, only subdirectories are listed. Otherwise subdirectories and non-empty .txt
     * files are listed. If f is null or listFiles returns null, list is left unassigned.
     */
    fun listTxtFiles(f: File?, roo: Boolean = false): LocalBean {
        val localBean = LocalBean()
        val fileList = arrayListOf<FileTxtBean>()

        f?.listFiles(if (roo) DirectoryFilter() else TxtFileFilter())?.let {

            val files = mutableListOf(*it)
            Collections.sort(files, FileNameComparator())
            for (file in files) {
                val txtBean = FileTxtBean()
                txtBean.mFile = file
                txtBean.type = 2
                fileList.add(txtBean)
            }
            localBean.list = fileList
        }

        return localBean
    }


    // 文件名比较器（目录在前，再按字母顺序）
    internal class FileNameComparator : Comparator<File?> {
        override fun compare(f1: File?, f2: File?): Int {
            return compareFiles(f1!!, f2!!)
        }

        fun compareFiles(f1: File, f2: File): Int {
            // Directories sort before files, and names are then compared ignoring case. For
            // example, a directory "Zeta" comes before "alpha.txt", and "alpha.txt" comes before
            // "Beta.txt".
            if (f1.isDirectory && f2.isFile) return -1
            if (f2.isDirectory && f1.isFile) return 1
            return f1.name.compareTo(f2.name, ignoreCase = true)
        }
    }

    // 文件过滤器（保留目录和非空的.txt文件）
    internal class TxtFileFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // Names starting with a dot are always rejected. The .txt check is case-sensitive, so
            // "Book.TXT" is excluded.
            if (pathname.name.startsWith(".")) return false
            if (!pathname.isDirectory && pathname.length() == 0L) return false
            if (!pathname.isDirectory && !pathname.name.endsWith(".txt")) return false
            return true
        }
    }

    internal class DirectoryFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            if (pathname.name.startsWith(".")) return false
            if (pathname.isDirectory && !pathname.isFile) return true
            return false
        }
    }


}
