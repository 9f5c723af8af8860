/*
 * Holds the state for importing local txt books from two sources: a scanned list in scanLocalBean
 * and a folder browser in sysLocalBean. Lists are loaded or changed inside scopeLife and published
 * with postValue. Selection methods flip fileCheck on the shared FileTxtBean items and re-post a
 * LocalBean. saveCheckedFiles stores each checked, existing file as a DBBook through
 * ObjectBoxRepository, then sets the matching LiveData directly.
 */
package com.video.cotton.ui.novel.local

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.lanrorex.novel.utils.HashUtils
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.FileTxtBean
import com.video.cotton.bean.novel.LocalBean
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.LocalTxtScanner
import java.io.File

// 本地导入
class LocalViewModel(application: Application) : AndroidViewModel(application) {

    val scanLocalBean: MutableLiveData<LocalBean> by lazy { MutableLiveData() }
    val sysLocalBean: MutableLiveData<LocalBean> by lazy { MutableLiveData() }
    val localBack: MutableLiveData<Int> by lazy { MutableLiveData() }
    var sysSelectMode: Boolean = false
    /**
     * Set before the coroutine starts in getFileList; freshFilePath re-lists it as is, even if it
     * is still null.
     */
    var currentFile: File? = null

    fun getTextList() {
        scopeLife {
            scanLocalBean.postValue(LocalTxtScanner.queryTxtFiles())
        }
    }

    fun setSelCount(position: Int, checked: Boolean) {
        scopeLife {
            val localBean = scanLocalBean.value
            localBean?.let {
                // position indexes the list directly, so an index out of range throws.
                it.list[position].fileCheck = checked
            }
            // Re-posts the same object, so observers receive null if no scan has been posted yet.
            scanLocalBean.postValue(localBean)
        }
    }

    /**
     * 全选
     */
    fun selCtrl(checked: Boolean) {
        scopeLife {
            val localBean = scanLocalBean.value
            localBean?.list?.forEach {
                it.fileCheck = checked
            }
            scanLocalBean.postValue(localBean)
        }
    }

    fun getFileList(file: File, init: Boolean = false) {
        currentFile = file
        scopeLife {
            // init is passed on as the roo argument.
            sysLocalBean.postValue(LocalTxtScanner.listTxtFiles(file, roo = init))
        }
    }


    fun freshFilePath() {
        scopeLife {
            sysLocalBean.postValue(LocalTxtScanner.listTxtFiles(currentFile))
        }
    }

    fun setSysSelCount(fileList: List<FileTxtBean>, index: Int, checked: Boolean) {
        scopeLife {
            // Wraps the caller's list in a new LocalBean, so the checked flag changes the passed
            // items rather than whatever sysLocalBean currently holds.
            val localBean = LocalBean()
            fileList[index].fileCheck = checked
            localBean.list = fileList
            sysLocalBean.postValue(localBean)
        }
    }

    // 全选sys
    fun selSysCtrl(checked: Boolean) {
        scopeLife {
            val localBean = sysLocalBean.value
            localBean?.list?.forEach {
                it.fileCheck = checked
            }
            sysLocalBean.postValue(localBean)
        }
    }

    /**
     * 重置选择
     */
    fun sysReset(list: MutableList<FileTxtBean>?) {
        scopeLife {
            val localBean = LocalBean()
            list?.forEach {
                it.fileCheck = false
            }
            list?.let {
                localBean.list = it
            }
            sysLocalBean.postValue(localBean)
        }
    }

    fun postLocalBack(code: Int) {
        localBack.postValue(code)
    }

    /**
     * 选择导入并刷新UI
     */
    fun saveCheckedFiles(localBean: LocalBean, from: Int) {
        // isLocal is set on every checked entry, even one whose mFile is null; filterNotNull drops
        // those nulls only afterwards.
        val checkedFiles = localBean.list.filter { it.fileCheck }.map {
            it.isLocal = true
            it.mFile
        }.filterNotNull()

        importFiles(checkedFiles)

         // from 0 refreshes the scan list and 1 the folder list; any other value only imports.
         // These use value rather than postValue, so this must run on the main thread.
         when (from) {
            0 -> scanLocalBean.value = localBean
            1 -> sysLocalBean.value = localBean
        }
    }

    private fun importFiles(checkedFiles: List<File>) {
        // Files that no longer exist are skipped without notice.
        checkedFiles.forEach { file ->
            if (file.exists()) {
                val dbBook = DBBook().apply {
                    // The id comes from the absolute path, so importing the same file again yields
                    // the same bookId.
                    bookId = HashUtils.strToMd5By16(file.absolutePath)
                    // Every ".txt" in the name is removed, so "a.txt.txt" becomes "a".
                    title = file.name.replace(
                        ".txt",
                        ""
                    )
                    author = ""
                    introduce = "精彩内容等你来读"
                    bookUrl = file.absolutePath
                    sourceName = "本地"
                    isLocal = true
                    time = System.currentTimeMillis()
                }
                ObjectBoxRepository.saveBook(dbBook)
            }
        }
    }
}
