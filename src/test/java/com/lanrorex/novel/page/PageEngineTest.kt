package com.lanrorex.novel.page

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.lanrorex.novel.AppHolder
import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import com.lanrorex.novel.utils.FileSaver
import com.lanrorex.novel.utils.HashUtils
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.model.AppConfig
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.ui.novel.read.NovelReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.charset.Charset

/**
 * The reader's page engine on its own (NovelReadActivity needs AppConfig, which is not in this
 * branch): a net book read from the chapter cache, and a local TXT book split into chapters.
 */
@RunWith(RobolectricTestRunner::class)
class PageEngineTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHolder.setApplication(app)
    }

    private fun laidOut(): PageView = PageView(app).apply {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
    }

    private fun tap(view: PageView, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun paragraphs(n: Int, word: String) = (1..n).joinToString("\n") { "$word $it $word $word" }

    @Test
    // Tall enough that the menus, which activity_novel_read stacks above and below the page, leave it room.
    @Config(qualifiers = "w360dp-h1400dp")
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
        // The reader opens with its menus showing (activity_novel_read): the first tap hides them.
        tap(view, view.width - 10f, view.height - 10f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.readBarBack.visibility)
        assertEquals(0, position.progress)

        tap(view, view.width - 10f, view.height - 10f) // right side: forward
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, position.progress)
        tap(view, 10f, 10f) // left side: back
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, position.progress)
    }

    @Test
    fun localTxtIsSplitAndItsSecondChapterRead() {
        val text = "\u7b2c1\u7ae0 One\n" + paragraphs(3, "first") + "\n" +
                "\u7b2c2\u7ae0 Two\n" + paragraphs(150, "second") + "\n" +
                "\u7b2c3\u7ae0 Three\n" + paragraphs(3, "third") + "\n"
        val file = File(app.filesDir, "local.txt")
        file.writeBytes(text.toByteArray(Charset.forName("GBK")))
        // The bean as LocalViewModel imports the file: id from the path, the path as the book's url.
        val book = NovelBean(bookId = HashUtils.strToMd5By16(file.absolutePath), title = "local",
            bookUrl = file.absolutePath, isLocal = true)
        val view = laidOut()
        val loader = view.getPageLoader(book)
        assertTrue(loader is LocalPageLoader)

        var loaded: List<NovelTxtChapter> = emptyList()
        var changedTo = -1
        loader.setChapterLoadListener(object : PageListener.ChapterLoadListener {
            override fun onPageChanged(pos: Int) {}
            override fun requestChapters(list: MutableList<NovelTxtChapter>, current: NovelTxtChapter) {}
            override fun onChaptersLoaded(list: MutableList<NovelTxtChapter>?) { loaded = list ?: emptyList() }
            override fun onChapterChanged(chapterPos: Int) { changedTo = chapterPos }
            override fun onPageCountChanged(size: Int) {}
        })
        loader.refreshChapterList()

        assertEquals(listOf("\u7b2c1\u7ae0 One", "\u7b2c2\u7ae0 Two", "\u7b2c3\u7ae0 Three"), loaded.map { it.title })
        assertEquals(1, loader.getPageCount())

        loader.skipToChapter(1)
        assertEquals(1, changedTo)
        assertEquals(PageListener.STATUS_FINISH, loader.getPageStatus())
        assertTrue(loader.getPageCount() > 1)
        assertTrue(view.turnPage(true))
        assertEquals(1, loader.getPagePos())

        var saved: NovelBean? = null
        loader.getReadProgress { saved = it }
        assertEquals(1, saved!!.chapter)
        assertEquals(1, saved!!.pagePos)
        assertEquals("\u7b2c2\u7ae0 Two", saved!!.lastChapter)
    }
}
