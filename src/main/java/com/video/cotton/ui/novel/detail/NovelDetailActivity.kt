/*
 * Shows a novel's detail screen: a sticky DBBook event from LiveEventBus reaches bindBook, which
 * stores the book, shows a blurred cover, and either lists its chapters or asks the view model to
 * parse them. The chapter list, shelf button and read button all act on the one shared book field.
 * Picking a chapter saves its position and starts reading. Reading first adds the book to the
 * shelf through ObjectBoxRepository, then opens the reader only if the ad config check passes.
 */
package com.video.cotton.ui.novel.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bumptech.glide.request.RequestOptions
import com.core.engine.base.EngineActivity
import com.bumptech.glide.Glide
import com.core.engine.support.activityViewModel
import com.core.engine.support.throttleClick
import com.core.video.help.VideoPrefs
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.R
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.databinding.ActivityNovelDetailBinding
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.BlurTransformation
import com.video.cotton.ui.novel.NovelViewModel
import com.video.cotton.ui.novel.read.NovelReadActivity

class NovelDetailActivity : EngineActivity<ActivityNovelDetailBinding>(R.layout.activity_novel_detail) {
    private val novelViewModel by lazy { activityViewModel(this, NovelViewModel::class.java) }
    /**
     * Covers are blurred and sit over a gradient placeholder until loaded.
     */
    private val requestOptions by lazy { RequestOptions.bitmapTransform(BlurTransformation(this)).placeholder(R.drawable.shape_bg_orange_to_light_top) }

    /**
     * Starts empty and is replaced by bindBook; every handler reads this field.
     */
    private var book: DBBook = DBBook()
    private var chapters: List<DBBookChapter> = ArrayList()

    override fun initView() = with(binding) {
        setTitleBar(titleBar)
        setBook(DBBook())
        title = "开始阅读"
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(bar: TitleBar) = finish()
        })
        chapterList.linear().setup {
            addType<DBBookChapter>(R.layout.novel_chapter_item)
            // With singleMode set in setChapter, checking one row unchecks the previous one, and
            // each change updates that model's selected flag so its row redraws.
            onChecked { position, selected, allSelected ->
                val item = getModel<DBBookChapter>(position)
                item.selected = selected
                item.notifyChange()
            }
            onClick(R.id.item) {
                val selected = getModel<DBBookChapter>().selected
                // Only an unchecked row is checked, so tapping the current chapter does not toggle
                // it off.
                if (!selected) this@setup.setChecked(bindingAdapterPosition, !selected)
                book.also { book ->
                    book.chapterPos = modelPosition
                    book.pagePos = 0
                    startReading()
                }
            }
        }
        shapeLayout.throttleClick { addToShelf() }
        actionButton.throttleClick { startReading() }
        // Tapping the state layout runs chapter parsing again, for example after the error view.
        stateLayout.throttleClick { loadChapters() }
        LiveEventBus.get(DBBook::class.java)
            .observeSticky(this@NovelDetailActivity) { bindBook(it) }
        novelViewModel.chapterBook.observe(this@NovelDetailActivity) {
            // Null emissions are ignored; otherwise the list is rebuilt from book.chapters.
            if (it != null) setChapter()
        }
    }

    private fun setChapter() {
        chapters = book.chapters
        // The saved position is kept only if it falls inside the list: chapterPos 3 with 10
        // chapters selects row 3, while chapterPos 12 or 0 selects row 0.
        val index = when {
            book.chapterPos > 0 && book.chapterPos < chapters.size -> book.chapterPos
            else -> 0
        }
        val adapter = binding.chapterList.bindingAdapter
        adapter.singleMode = true
        adapter.models = chapters
        adapter.setChecked(index, true)
    }

    private fun addToShelf() = with(binding) {
        // A book already on the shelf returns at once, so repeated taps or calls from startReading
        // do not save it again.
        if (book.isShelf) return@with
        if (book.chapters.isEmpty()) {
            toast("添加失败，缺少章节")
            return@with
        }
        // The save runs in a lifecycle-bound scope with the shelf controls disabled; if it throws,
        // the catch block re-enables them and offers to add again.
        scopeLife {
            shapeLayout.isEnabled = false
            backImage.isEnabled = false
            countText.isEnabled = false
            countText.text = "正在添加"
            book.time = System.currentTimeMillis()
            book.isShelf = true
            ObjectBoxRepository.saveBook(book)
            countText.text = "在书架"
        }.catch {
            shapeLayout.isEnabled = true
            backImage.isEnabled = true
            countText.isEnabled = true
            countText.text = "重新加入"
        }
    }

    private fun startReading() {
        // Reading always tries to shelve the book first; that call returns early if the book is
        // already shelved or has no chapters.
        addToShelf()
        // When this check fails, the reader is not opened and a toast is shown instead.
        if (VideoPrefs.AdConfig.shouldShowAd()) {
            val context: Context = this
            val pairs = arrayOf<Pair<String, Any?>>()
            val intent = Intent(context, NovelReadActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            // Contexts other than an activity need a new task to start the reader
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        } else {
            toast("特权功能需解锁后使用")
        }
    }

    private fun loadChapters() {
        novelViewModel.parseChapter(book) {
            with(binding.stateLayout) {
                // Status codes reported by the view model while parsing chapters
                when (it) {
                    1 -> showLoading()
                    2 -> showError()
                    4 -> showEmpty()
                    5 -> showContent()
                }
            }
        }
    }

    private fun bindBook(book: DBBook) = with(binding) {
        this@NovelDetailActivity.book = book
        setBook(this@NovelDetailActivity.book)
        // A book that arrives with chapters is treated as already on the shelf and listed
        // directly; one without chapters triggers parsing and keeps the shelf button enabled.
        book.chapters
            .takeUnless(Collection<*>?::isNullOrEmpty)
            ?.let {
                this@NovelDetailActivity.book.isShelf = true
                shapeLayout.isEnabled = false
                backImage.isEnabled = false
                countText.isEnabled = false
                countText.text = "在书架"
                setChapter()
            } ?: kotlin.run {
            loadChapters()
            countText.text = "加书架"
        }
        // The larger of chapterPos and pagePos picks the label: chapter 0 and page 5 give 5, so
        // the title asks to continue reading.
        title = if (book.chapterPos.coerceAtLeast(book.pagePos) > 0) "继续阅读" else "开始阅读"
        Glide.with(this@NovelDetailActivity)
            .load(book.img)
            .skipMemoryCache(true)
            .apply(requestOptions)
            .into(shareImage)
    }
}
