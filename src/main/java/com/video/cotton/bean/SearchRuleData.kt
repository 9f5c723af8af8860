/*
 * Holds a search result that ObjectBox persists and LiveEventBus can post; the two selection flags
 * sit in the class body, so data-class equals, copy and toString ignore them.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.jeremyliao.liveeventbus.core.LiveEvent
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class SearchRuleData(
    @Id var id: Long = 0,
    var title: String = "",
    var img: String = "",
    var author: String = "未知",
    var intro: String = "暂无简介",
    var detailsUrl: String = "",
    var sourceName: String = "",
    var chapterPos: Int = 0,
    var pagePos: Int = 0,
    var time: Long = 0L,
    var chapters: MutableList<SearchRuleChapterData> = mutableListOf()
) : BaseObservable(), LiveEvent {
    @get:Bindable
    var checked = false
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var showCheck = false
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }
}
