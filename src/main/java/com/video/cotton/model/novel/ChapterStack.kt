/*
 * Holds ChapterGroup entries in a last-in, first-out stack built as a singly linked list of
 * StackNode objects, with top pointing at the newest node.
 */
package com.video.cotton.model.novel

import com.video.cotton.bean.novel.FileTxtBean

class ChapterStack {
    // 栈节点
    inner class StackNode {
        var chapter: ChapterGroup? = null
        var next: StackNode? = null
    }

    // 章节组
    class ChapterGroup {
        var name: String? = null
        var list: List<FileTxtBean>? = null
        var count: Int = 0
    }

    private var top: StackNode? = null  // 栈顶
    private var size = 0

    // 入栈（自动记录数量）
    fun push(chapter: ChapterGroup?) {
        // Null groups are never stored, so a null from pop means the stack was empty.
        if (chapter == null) return
        val newNode = StackNode()
        newNode.chapter = chapter
        newNode.next = top
        top = newNode
        size++
    }

    // 出栈
    fun pop(): ChapterGroup? {
        if (top == null) return null
        val popped = top!!.chapter
        top = top!!.next
        size--
        return popped
    }

}
