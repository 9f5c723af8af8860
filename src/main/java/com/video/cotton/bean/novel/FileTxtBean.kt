/*
 * Wraps one File as a data-bound row in a file browser, deriving the icon, name, id, date and size
 * from mFile on every read, so they are null or empty while mFile is unset. Only fileCheck is
 * stored state, and only it raises a binding change when set.
 */
package com.video.cotton.bean.novel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.czwhhg.apv.R
import com.lanrorex.novel.utils.BaseKeys
import com.lanrorex.novel.utils.ChapterUtils
import com.lanrorex.novel.utils.HashUtils
import java.io.File

class FileTxtBean : BaseObservable() {
    var mFile: File? = null
    var isLocal = false
    var type = 0

    @get:Bindable
    var fileCheck = false
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }
    /**
     * A checkbox shows only for a regular file not flagged isLocal, and LocalBean counts only such
     * rows.
     */
    val fileCheckShow: Boolean
        get() = mFile != null && mFile!!.isFile && !isLocal
    val img: Int?
        get() = if (mFile != null) if (mFile!!.isFile) R.mipmap.ic_txt else R.drawable.ic_folder else null
    val fileName: String
        get() = if (mFile != null && mFile!!.name != null) mFile!!.name else ""
    val id: String?
        get() = if (mFile != null) HashUtils.hash(mFile!!.absolutePath) else null
    val fileTime: String?
        get() = if (mFile != null) BaseKeys.formatTime(mFile!!.lastModified(), "yyyy-MM-dd") else null

    // A folder shows the number of its entries instead of a size
    val fileSize: String?
        get() = if (mFile != null) if (mFile!!.isFile) ChapterUtils.formatFileSize(mFile!!.length()) else mFile!!.list()?.let { it.size.toString() + "项" } else null
}
