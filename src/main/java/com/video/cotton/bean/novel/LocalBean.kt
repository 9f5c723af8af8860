/*
 * Backs a local-import screen with bindable properties over a list of FileTxtBean rows. num and
 * fileNum are recounted from list on each read, and the import label, the select-all label and
 * both enabled flags are derived from those counts. Assigning any of these properties only fires
 * its notification, and the stored value is ignored.
 */
package com.video.cotton.bean.novel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class LocalBean : BaseObservable() {
    @get:Bindable
    var list: List<FileTxtBean> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }
    @get:Bindable
    var count = "导入书架"
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }
        get() = if (num > 0) "导入书架 ($num)" else "导入书架"

    @get:Bindable
    var countEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }
        get() = num > 0
    /**
     * With 3 checkable rows all checked, num equals fileNum at 3 and the deselect label shows;
     * with no checkable rows it stays on select all.
     */
    @get:Bindable
    var ctrl = "全选"
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }
        get() = if (num == fileNum && num > 0) "取消全选" else "全选"
    @get:Bindable
    var ctrlEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }
        get() = fileNum > 0
    @get:Bindable
    var num = 0
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }
        get() {
            var num = 0
            for (bean in list) {
                if (bean.fileCheck && bean.fileCheckShow) num++
            }
            return num
        }
    @get:Bindable
    var fileNum = 0
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }
        get() {
            var num = 0
            for (bean in list) {
                if (bean.fileCheckShow) num++
            }
            return num
        }
}
