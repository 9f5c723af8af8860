package com.lanrorex.novel.page

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.novel.bean.NovelTxtChapter
import com.lanrorex.novel.utils.FileSaver
import com.lanrorex.novel.utils.HashUtils
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.novel.local.LocalViewModel
import com.video.cotton.ui.novel.read.NovelReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.charset.Charset

/**
 * The reader (NovelReadActivity, opened as the shelf opens it) on the page engine: a net book read from
 * the chapter cache, and a local TXT file imported through LocalViewModel and split into chapters.
 */
@RunWith(RobolectricTestRunner::class)
class PageEngineTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun tap(view: PageView, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun paragraphs(n: Int, word: String) = (1..n).joinToString("\n") { "$word $it $word $word" }

    @Test
    fun cachedChaptersTurnForwardAndBackInTheReader() {
        // The shelf's book with its chapters in the chapter cache, as NovelActivity.openBook hands it on.
        val book = DBBook(bookId = "book1", title = "Book", bookUrl = "http://127.0.0.1/book1")
        for (i in 0..2) {
            book.chapters.add(DBBookChapter(chapterId = "c$i", url = "http://127.0.0.1/book1/$i",
                title = "Chapter $i", bookUrl = book.bookUrl, index = i))
            assertTrue(FileSaver.saveToBookFile("book1", "c$i", paragraphs(120, "text$i")))
        }
        LiveEventBus.get(DBBook::class.java).post(book)
        AppConfig.novelCTime2 = 60 // the server's seconds between the reader's interstitials
        val controller = Robolectric.buildActivity(NovelReadActivity::class.java).setup().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = controller.get().getBinding()
        val view = binding.readPageView
        // The reader shows the page position on its seek bar (onPageChanged / onPageCountChanged).
        val position = binding.readSbChapter
        assertTrue(position.max > 0)
        assertEquals(0, position.progress)
        // The reader opens with its menus hidden, the page free for taps.
        assertEquals(View.GONE, binding.readBarBack.visibility)

        tap(view, view.width - 10f, view.height - 10f) // right side: forward
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, position.progress)
        tap(view, 10f, 10f) // left side: back
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, position.progress)
    }

    @Test
    fun importedLocalTxtIsReadFromItsSecondChapter() {
        val text = "\u7b2c1\u7ae0 One\n" + paragraphs(3, "first") + "\n" +
                "\u7b2c2\u7ae0 Two\n" + paragraphs(150, "second") + "\n" +
                "\u7b2c3\u7ae0 Three\n" + paragraphs(3, "third") + "\n"
        val folder = File(app.filesDir, "books").apply { mkdirs() }
        val file = File(folder, "local.txt")
        file.writeBytes(text.toByteArray(Charset.forName("GBK")))

        // The local import (SystemFragment's folder list): list the folder, check the file, import it to the shelf.
        val local = LocalViewModel(app)
        local.getFileList(folder)
        shadowOf(Looper.getMainLooper()).idle()
        val listed = local.sysLocalBean.value!!
        assertEquals(listOf("local.txt"), listed.list.map { it.fileName })
        local.setSysSelCount(listed.list, 0, true)
        shadowOf(Looper.getMainLooper()).idle()
        local.saveCheckedFiles(local.sysLocalBean.value!!, 1)
        val shelved = ObjectBoxRepository.findBooksById(HashUtils.strToMd5By16(file.absolutePath)).single()
        assertTrue(shelved.isLocal)

        // Opened from the shelf as NovelActivity.openBook does.
        LiveEventBus.get(DBBook::class.java).post(shelved)
        AppConfig.novelCTime2 = 60
        val controller = Robolectric.buildActivity(NovelReadActivity::class.java).setup().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = controller.get().getBinding()
        assertEquals(listOf("\u7b2c1\u7ae0 One", "\u7b2c2\u7ae0 Two", "\u7b2c3\u7ae0 Three"),
            binding.readRecycler.bindingAdapter.models!!.map { (it as NovelTxtChapter).title })
        assertEquals(0, binding.readSbChapter.max) // the first chapter fits one page

        binding.readTvNextChapter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.readSbChapter.max > 0) // the second chapter's pages

        // Back saves the reading position on the shelf's book.
        controller.get().onBackPressedDispatcher.onBackPressed()
        val saved = ObjectBoxRepository.findBooksById(shelved.bookId).single()
        assertEquals(1, saved.chapterPos)
        assertEquals(0, saved.pagePos)
    }
}
