/*
 * Reads a book's chapter text from a per-book local cache directory and asks the page-change
 * listener to fetch nearby chapters that are not cached yet. refreshChapterList takes the chapter
 * list from the book bean, reports it, and opens a chapter if none is open. After each base-class
 * parse of the previous, current or next chapter, pageStatus selects index windows around
 * chapterPos. Uncached chapters in those windows are filtered and passed to requestChapters.
 * saveRecord stamps the bean with the read time and the current chapter title.
 */
package com.lanrorex.novel.page

import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import com.lanrorex.novel.local.BookStorage
import com.lanrorex.novel.utils.CacheConstants
import com.lanrorex.novel.utils.ChapterUtils
import com.lanrorex.novel.utils.DateUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class ChapterPageLoader(pageView: PageView, bookBean: NovelBean) : PageListener(pageView, bookBean) {

    override fun refreshChapterList() {

        // passThrough returns its argument unchanged, so mChapterList is the bean's own list.
        mChapterList = passThrough(mNovelBean.bookChapterList)

        hasChapterData = true

        mPageChangeListener?.onChaptersLoaded(mChapterList)

        if (!isChapterOpen())
            openChapter()
    }

    @Throws(Exception::class)
    override fun getChapterReader(chapter: NovelTxtChapter?): BufferedReader {

        // Builds BOOK_CACHE_PATH + bookId + separator + chapter id + ".nb". A null chapter throws
        // here, and a missing file makes FileReader throw, which the @Throws declaration lets
        // propagate.
        val file = File(CacheConstants.BOOK_CACHE_PATH + mNovelBean.bookId + File.separator + chapter!!.id + ".nb")
        return BufferedReader(FileReader(file))
    }

    override fun hasChapterContent(chapter: NovelTxtChapter?): Boolean {
        val bookId = mNovelBean.bookId
        val chapterId = chapter!!.id
        return BookStorage.isChapterCached(bookId, chapterId)
    }

    override fun parsePrevChapter(): Boolean {
        val prev = super.parsePrevChapter()
        // With pageStatus 2 this requests the window behind the current chapter, with 1 the wider
        // surrounding window, and with any other value nothing.
        when (pageStatus) {
            2 -> preloadChapters(getPreviousChapters())

            1 -> preloadChapters(getSurroundingChapters())
        }
        return prev
    }

    override fun parseCurChapter(): Boolean {
        val update = super.parseCurChapter()
        when (pageStatus) {
            0 -> preloadChapters(getSurroundingChapters())

            1 -> {
                // Status 1 merges both windows, whose ranges overlap (cur-2..cur and
                // cur-1..cur+5). The merged list goes through ChapterUtils.delRepeat in
                // preloadChapters.
                val chapters = ArrayList<NovelTxtChapter>()
                chapters.addAll(getSurroundingChapters())
                chapters.addAll(getPreviousChapters())
                preloadChapters(chapters)
            }
        }
        return update
    }

    override fun parseNextChapter(): Boolean {
        val next = super.parseNextChapter()
        when (pageStatus) {
            2 -> preloadChapters(getNextChapters())

            1 -> preloadChapters(getSurroundingChapters())
        }
        return next
    }

    /**
     * Covers indices chapterPos-2 through chapterPos inclusive, clamped at 0, e.g. chapterPos 1
     * gives 0..1. The result is empty while no listener is set.
     */
    private fun getPreviousChapters(): List<NovelTxtChapter> {
        var chapters: List<NovelTxtChapter> = ArrayList()

        if (mPageChangeListener != null) {

            val curIndex = chapterPos

            var startPos = curIndex - 2
            if (startPos < 0) startPos = 0
            val endPos = curIndex
            chapters = getChaptersInRange(startPos, endPos)
        }
        return chapters
    }

    /**
     * Example with 20 chapters and chapterPos 5: endPos 9 is below 20, so it becomes 10, and
     * startPos drops to 4, giving 4..10. With chapterPos 0 the range is 0..5. With 3 chapters and
     * chapterPos 1, endPos 5 is clamped to 2, giving 0..2.
     */
    private fun getSurroundingChapters(): List<NovelTxtChapter> {
        var chapters: List<NovelTxtChapter> = ArrayList()

        if (mPageChangeListener != null) {

            val curIndex = chapterPos

            var startPos = curIndex
            var endPos = curIndex + 4
            if (endPos < mChapterList.size)
                endPos += 1
            if (endPos >= mChapterList.size) endPos = mChapterList.size - 1
            if (curIndex != 0) startPos -= 1
            if (startPos < 0) startPos = 0
            chapters = getChaptersInRange(startPos, endPos)
        }
        return chapters
    }

    /**
     * Covers the five chapters after the current one, e.g. 10 chapters and chapterPos 3 give 4..8.
     * It is empty when the current chapter is the last; getChaptersInRange clamps an end equal to
     * the size.
     */
    private fun getNextChapters(): List<NovelTxtChapter> {
        var chapters: List<NovelTxtChapter> = ArrayList()

        if (mPageChangeListener != null) {

            val curIndex = chapterPos

            var startPos = curIndex + 1
            var endPos = startPos + 4
            if (startPos >= mChapterList.size) return chapters
            if (endPos > mChapterList.size) endPos = mChapterList.size - 1
            chapters = getChaptersInRange(startPos, endPos)
        }
        return chapters
    }

    /**
     * 获取起始章节和终点章节范围内的所有未保存的章节列表
     * 注：返回的列表会过滤已经下载(已存在本地缓存中)的章节
     *
     * @param startPos 起始章节（包含）
     * @param endPos   终点章节（包含）
     */
    private fun getChaptersInRange(startPos: Int, endPos: Int): List<NovelTxtChapter> {

        // Both ends are clamped into the list, so the loop stays in bounds. An empty list gives
        // end -1, and start > end yields an empty result.
        var start = startPos
        if (start < 0) start = 0

        var end = endPos
        if (end >= mChapterList.size) end = mChapterList.size - 1

        val chapters = ArrayList<NovelTxtChapter>()
        var i = start
        while (i <= end) {
            val txtChapter = mChapterList[i]
            if (!hasChapterContent(txtChapter)) {
                chapters.add(txtChapter)
            }
            i++
        }
        return chapters
    }

    /**
     * Every list passed here comes from the window getters, which return empty when
     * mPageChangeListener is null. Such lists return early, so the !! below only runs when a
     * listener was present.
     */
    private fun preloadChapters(preloadChapterList: List<NovelTxtChapter>) {
        if (preloadChapterList.isEmpty()) return

        val saveChapterList = ChapterUtils.delRepeat(preloadChapterList)

        // The cache is checked again after de-duplication, so only chapters still missing on disk
        // are requested.
        val toSaveChapterList =
                saveChapterList.filter {
                    !BookStorage.isChapterCached(bookBean.bookId,
                            it.id)
                }

        if (!toSaveChapterList.isEmpty()) {
            // chapterPos must be a valid index here; the current chapter is sent along with the
            // requested ones.
            val curChapter = mChapterList[chapterPos]
            mPageChangeListener!!.requestChapters(toSaveChapterList, curChapter)
        }
    }

    override fun saveRecord(
            onSaveListener: (NovelBean) -> Unit) {
        // The base record is saved first; the bean is only updated and reported once
        // refreshChapterList has set hasChapterData.
        super.saveRecord(onSaveListener)
        if (hasChapterData) {
            mNovelBean.isUpdate = false
            // The format produces a local date-time string with a literal T between the date and
            // the time.
            mNovelBean.lastRead = DateUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss")
            if (mChapterList.size > 0) {
                // Clamps chapterPos and writes it back, e.g. 10 chapters and a position of 12
                // become 9.
                if (chapterPos < 0) {
                    chapterPos = 0
                } else if (chapterPos >= mChapterList.size) {
                    chapterPos = mChapterList.size - 1
                }
                mNovelBean.lastChapter = mChapterList[chapterPos].getTitle()
            }
            // When hasChapterData is false, onSaveListener is never called from this override.
            onSaveListener.invoke(mNovelBean)
        }
    }

    private fun passThrough(chapterList: List<NovelTxtChapter>): List<NovelTxtChapter> {
        return chapterList
    }
}
