/*
 * Stored chapter record with a to-one link back to its book, observable for data binding.
 */
package com.video.cotton.bean.novel

import io.objectbox.BoxStore
import androidx.databinding.BaseObservable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * 名称: 章节
 */
@Entity
data class DBBookChapter(
    @Id(assignable = true)
    var id: Long = 0,
    var chapterId: String = "",//章节id
    var url: String = "",//章节url
    var title: String = "",//章节名称
    var bookUrl: String = "",//章节所属的书籍url（与DBBook bookUrl对应)
    var index: Int = 0
) : BaseObservable() {
    /**
     * This property and sourceName are declared in the body, so they are left out of the data
     * class's equals, hashCode, copy and toString.
     */
    var selected: Boolean = false
    @JvmField var author: ToOne<DBBook> = ToOne(this, DBBookChapter_.author)//多对一关系，即多个 ToOne属于一个 DBBook
    /**
     * Transient, so ObjectBox does not store it as a column.
     */
    @JvmField @Transient var __boxStore: BoxStore? = null
    var sourceName: String = ""
}
