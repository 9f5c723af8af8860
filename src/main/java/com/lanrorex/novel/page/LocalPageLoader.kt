/*
 * Reads a local text book whole, decodes it, and splits it into titled chapters whose texts stay
 * in memory. Each text sits at the same index as its chapter's pos, so reading a chapter is a list
 * lookup. Because every chapter in range counts as present, the base loader never waits on a fetch
 * for this book. Saving records adds the current chapter's title.
 */
package com.lanrorex.novel.page

import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import java.io.BufferedReader
import java.io.File
import java.io.StringReader
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction

/**
 * The loader for a local TXT book ([NovelBean.bookUrl] is the file's path): the file is read once
 * (UTF-8, or GBK when it is not valid UTF-8) and split into chapters at heading lines; a file without
 * headings is cut into parts of about [PART_LENGTH] characters.
 */
class LocalPageLoader(pageView: PageView, bookBean: NovelBean) : PageListener(pageView, bookBean) {

    /**
     * This list is filled in the same loop as the chapter list, so index i here is the text of the
     * chapter whose pos is i.
     */
    private val chapterTexts = ArrayList<String>()

    override fun refreshChapterList() {
        // The file is read and split only once; later calls only notify the listener again and
        // open the chapter if needed.
        if (!hasChapterData) {
            val chapters = try {
                splitChapters(readText(File(mNovelBean.bookUrl)))
            } catch (e: Exception) {
                e.printStackTrace()
                // After a failed read or split, hasChapterData stays false, the listener hears
                // nothing and no chapter is opened.
                return
            }
            chapterTexts.clear()
            val list = ArrayList<NovelTxtChapter>()
            chapters.forEachIndexed { index, (title, text) ->
                chapterTexts.add(text)
                list.add(NovelTxtChapter().apply {
                    bookId = mNovelBean.bookId
                    link = mNovelBean.bookUrl
                    this.title = title
                    pos = index
                })
            }
            mNovelBean.bookChapterList = list
            mChapterList = list
            hasChapterData = true
        }
        mPageChangeListener?.onChaptersLoaded(mChapterList)
        // Only the first call opens a chapter, so a later refresh does not move the reader.
        if (!isChapterOpen()) openChapter()
    }

    override fun getChapterReader(chapter: NovelTxtChapter?): BufferedReader =
        BufferedReader(StringReader(chapterTexts[chapter!!.pos]))

    override fun hasChapterContent(chapter: NovelTxtChapter?): Boolean =
        chapter != null && chapter.pos in chapterTexts.indices

    override fun saveRecord(onSaveListener: (NovelBean) -> Unit) {
        super.saveRecord(onSaveListener)
        // Until the file has been split, nothing is written back and the save listener is not
        // called.
        if (hasChapterData) {
            if (chapterPos in mChapterList.indices) mNovelBean.lastChapter = mChapterList[chapterPos].title
            onSaveListener.invoke(mNovelBean)
        }
    }

    private fun readText(file: File): String {
        var bytes = file.readBytes()
        // Strips a UTF-8 byte order mark so it does not become a stray character at the start of
        // the text.
        if (bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()) {
            bytes = bytes.copyOfRange(3, bytes.size)
        }
        return try {
            // With REPORT the decoder throws on invalid bytes instead of replacing them, which is
            // what sends a non-UTF-8 file to the GBK branch.
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes)).toString()
        } catch (e: CharacterCodingException) {
            // The String constructor replaces bytes it cannot map instead of throwing, so this
            // branch always returns text.
            String(bytes, Charset.forName("GBK"))
        }
    }

    /** (title, text) pairs: text before the first heading is a part titled with the book's title. */
    private fun splitChapters(content: String): List<Pair<String, String>> {
        val lines = content.lines()
        val result = ArrayList<Pair<String, String>>()
        var title: String? = null
        val body = StringBuilder()
        var headingFound = false
        for (line in lines) {
            val trimmed = line.trim()
            // The length test keeps a long sentence that happens to match the pattern as body
            // text; for example, a 60-character line starting with a chapter heading is not
            // treated as one.
            if (trimmed.length <= MAX_TITLE_LENGTH && CHAPTER_PATTERN.matches(trimmed)) {
                headingFound = true
                // Text before the first heading becomes its own part only if it is not blank, and
                // it is titled with the book's title.
                if (title != null || body.isNotBlank()) {
                    result.add(Pair(title ?: mNovelBean.title, body.toString()))
                }
                title = trimmed
                body.setLength(0)
            } else {
                // The untrimmed line is kept; the base loader trims and indents each paragraph
                // when it reads the chapter.
                body.append(line).append('\n')
            }
        }
        if (headingFound) {
            // This flushes the last heading together with everything after it.
            result.add(Pair(title ?: mNovelBean.title, body.toString()))
            return result
        }
        // No headings: parts of about PART_LENGTH characters, cut at line ends, titled by their first line.
        val part = StringBuilder()
        for (line in lines) {
            part.append(line).append('\n')
            // The cut comes only at a line end once the part reaches 10000 characters, so a part
            // can overrun by one line's length.
            if (part.length >= PART_LENGTH) {
                result.add(Pair(partTitle(part), part.toString()))
                part.setLength(0)
            }
        }
        // A blank remainder is dropped rather than becoming an empty part.
        if (part.isNotBlank()) result.add(Pair(partTitle(part), part.toString()))
        return result
    }

    private fun partTitle(part: CharSequence): String =
        part.lineSequence().map { it.trim() }.firstOrNull { it.isNotEmpty() }?.take(MAX_TITLE_LENGTH) ?: mNovelBean.title

    private companion object {
        const val PART_LENGTH = 10000
        const val MAX_TITLE_LENGTH = 40
        /**
         * This matches "第十二章 归来" or "Chapter 3", but not "chapter 3" or a line without a unit
         * character after the number.
         */
        val CHAPTER_PATTERN =
            Regex("^(第[0-9０-９零〇一二两三四五六七八九十百千万]+[章节回卷集部篇].*|(Chapter|CHAPTER)\\s*[0-9]+.*)$")
    }
}
