/*
 * Persisted book record holding metadata, reading position and shelf state, with a to-many link to
 * its chapters; it extends BaseObservable for data binding and implements LiveEvent so it can be
 * sent as an event.
 */
package com.video.cotton.bean.novel

import io.objectbox.BoxStore
import androidx.databinding.BaseObservable
import com.jeremyliao.liveeventbus.core.LiveEvent
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

@Entity
data class DBBook(
    @Id(assignable = true)
    var id: Long = 0,
    var bookId: String = "",
    @Index
    var bookUrl: String = "",
    var title: String = "",
    var author: String = "",
    var introduce: String = "",
    var img: String = "",
    var sourceName: String = "",
    var chapterPos: Int = 0,
    var pagePos: Int = 0,
    var isLocal: Boolean = false,
    var time: Long = 0,
    var readChapter: String = "等待阅读",
    var isShelf: Boolean = false,
    var checked: Boolean = false,//是否被选中
    var showCheck: Boolean = false//是否展示复选按钮
) : BaseObservable(), LiveEvent {

    @JvmField var chapters: ToMany<DBBookChapter> = ToMany(this, DBBook_.chapters)
    /**
     * Holds the store this entity is attached to, which the chapters relation needs; it is
     * transient, so it is never saved as a column.
     */
    @JvmField @Transient var __boxStore: BoxStore? = null
}
