/*
 * Shows a centred popup that switches the open novel to another source's copy of the whole book,
 * or switches just the current chapter to another source. onCreate binds the novel to
 * SourceViewModel. It fills the source list from NovelStore.bookCache, or asks the view model to
 * load the list. It also observes three LiveData streams that add or replace sources and report
 * whether a search is running. Every source shown also passes through setChapterList, which puts
 * that source's chapter with the current chapter's title into the second list. Tapping a row in
 * either list marks it, reports through mCallback and dismisses the popup.
 */
package com.video.cotton.ui.novel.read.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.core.engine.support.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.CenterPopupView
import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import com.lanrorex.novel.manager.ReadSettingManager
import com.lanrorex.novel.utils.applyBackgroundColor
import com.lanrorex.novel.utils.applyTextColor
import com.video.cotton.R
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.databinding.PopupChangeNovelBinding
import com.video.cotton.databinding.SourceChapterItemBinding
import com.video.cotton.databinding.SourceItemBinding
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.NovelStore
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * mCallback gets an empty string with the chosen DBBook when a source row is tapped, or a chapter
 * url with null when a chapter row is tapped.
 */
class ChangeNovelPopup(
    context: Context,
    private val sourceViewModel: SourceViewModel,
    private val novelBean: NovelBean,
    private var mCallback: (String, DBBook?) -> Unit
) : CenterPopupView(context) {
    /**
     * Stays null until onCreate builds the views; the setters use safe calls, so before that they
     * only store the value.
     */
    private var binding: PopupChangeNovelBinding? = null
    private val settingManager: ReadSettingManager by lazy {
        ReadSettingManager.getInstance()
    }
    /**
     * These are read once, when the popup is constructed, so a later page style change is not
     * picked up; titleColor and selectedTextColor are also passed to getColor as color resource
     * ids.
     */
    private var rlBackColor = settingManager.getPageStyle().getBgColor()
    private var backColor = settingManager.getPageStyle().getPanelColor()
    private var titleColor = settingManager.getPageStyle().getTitleColor()
    private var normalTextColor = settingManager.getPageStyle().getTextColor()
    private var selectedTextColor = settingManager.getPageStyle().getSelectedColor()
    private val tabList: List<String> by lazy {
        listOf("更换全书", "更换本章")
    }
    /**
     * Mirrors stateLiveData: true while a search runs, so the refresh button stops it, and false
     * otherwise, so the button starts one.
     */
    private var isReverseOrder = false

    override fun onCreate() {
        super.onCreate()
        sourceViewModel.bindNovel(novelBean)
        val binding = PopupChangeNovelBinding.bind(popupImplView)
        binding.setNovel(novelBean)
        binding.setIndex(0)
        binding.type = com.czwhhg.apv.R.drawable.ic_refresh_white_24dp
        binding.container.applyBackgroundColor(backColor)
        binding.headerLayout.applyBackgroundColor(rlBackColor)
        binding.confirmView.applyTextColor(titleColor)
        binding.cancelView.applyTextColor(normalTextColor)
        binding.listView.linear().setup {
            addType<DBBook>(R.layout.source_item)
            onBind {
                val book = getModel<DBBook>()
                getBinding<SourceItemBinding>().apply {
                    // The binding's position variable holds a color, the selected one only for the
                    // source whose bookUrl equals currentBookUrl.
                    position = if (book.bookUrl == currentBookUrl) {
                        selectedTextColor
                    } else normalTextColor
                    // A source with no chapters shows an empty title.
                    sourceTitle = "更新至：${book.chapters.lastOrNull()?.title ?: ""}"
                }
            }
            R.id.item.onClick {
                val book = getModel<DBBook>()
                // The chosen source takes the current novel's bookId before it is saved, so the
                // stored book replaces the current one under that id.
                book.bookId = novelBean.bookId
                setCurrentBookUrl(book.bookUrl)
                ObjectBoxRepository.saveBook(book)
                mCallback("", book)
                dismiss()
            }
        }
        binding.gridView.linear().setup {
            addType<DBBookChapter>(R.layout.source_chapter_item)
            onBind {
                val book = getModel<DBBookChapter>()
                // Same marking as the source list, matched on the chapter url against currentUrl.
                getBinding<SourceChapterItemBinding>().position = if (book.url == currentUrl) {
                    selectedTextColor
                } else normalTextColor
            }
            R.id.item.onClick {
                val book = getModel<DBBookChapter>()
                setCurrentUrl(book.url)
                mCallback(book.url, null)
                dismiss()
            }
        }
        binding.tabLayout.tabMode = 0
        binding.tabLayout.contentAdapter = object : github.xuqk.kdtablayout.KDTabAdapter() {
            override fun getTabCount() = tabList.size

            override fun createIndicator(): github.xuqk.kdtablayout.widget.KDTabIndicator {
                val indicator = github.xuqk.kdtablayout.widget.indicator.KDRecIndicator(binding.tabLayout)
                indicator.indicatorHeight = 2f
                indicator.color = getColor(titleColor)
                indicator.cornerRadius = 2f
                indicator.mode = 1
                indicator.indicatorWidth = 10f
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2f)
                return indicator
            }

            override fun createTab(index: Int): KDTab {
                return KDColorMorphingTextTab(context, tabList[index])
                    .apply {
                        horizontalPadding = 16f
                        selectedBold = true
                        // The qualifier is needed because inside apply the tab's own
                        // selectedTextColor property shadows the popup field.
                        selectedTextColor = getColor(this@ChangeNovelPopup.selectedTextColor)
                        // Unselected tabs use the title color, not normalTextColor.
                        normalTextColor = getColor(titleColor)
                        setOnClickListener {
                            binding.tabLayout.setCurrentItem(index)
                            // The tab index goes to the layout binding, which began at index 0
                            // above.
                            binding.setIndex(index)
                        }
                    }
            }
        }

        binding.backView.throttleClick {
            // The same button stops a running search or starts a new one, depending on the last
            // state the view model reported.
            if (isReverseOrder) {
                sourceViewModel.stopSearch()
            } else {
                sourceViewModel.startSearch()
            }
        }

        this.binding = binding
        // Search results, the stored list and the search state reach the lists and the refresh button.
        sourceViewModel.bookLiveData.observe(this) { book ->
            bookList = bookList + book
            // bookList keeps every appended book, while distinct() drops repeated entries, by
            // their equality, only in what the adapter shows.
            binding.listView.bindingAdapter.models = bookList.distinct()
            setChapterList(book)
        }
        sourceViewModel.bookList.observe(this) { books ->
            bookList = books
            binding.listView.bindingAdapter.models = bookList.distinct()
            books.forEach { setChapterList(it) }
        }
        sourceViewModel.stateLiveData.observe(this) { searching -> isReverseOrder = searching }

        setCurrentBookUrl(novelBean.bookUrl)
        // The index is bounds-checked, so with 5 chapters and chapter 5 the link and title fall
        // back to empty strings; any other chapter type fails the cast.
        val currentUrl = if (novelBean.bookChapterList.size > novelBean.chapter) {
            (novelBean.bookChapterList[novelBean.chapter] as NovelTxtChapter).link
        } else {
            ""
        }
        // The title, not the link, is what setChapterList matches against each source's chapters.
        currentChapterTitle = if (novelBean.bookChapterList.size > novelBean.chapter) {
            (novelBean.bookChapterList[novelBean.chapter] as NovelTxtChapter).title
        } else {
            ""
        }
        setCurrentUrl(currentUrl)

        // A non-empty cache is shown directly, after currentChapterTitle is set so chapter
        // matching works; otherwise the view model loads the list for this bookId and the
        // observers above fill the lists.
        NovelStore.bookCache.apply {
            if (this.isNotEmpty()) {
                bookList = this
                binding.listView.bindingAdapter.models = bookList.distinct()
                bookList.forEach {
                    setChapterList(it)
                }

            } else {
                sourceViewModel.loadBookList(novelBean.bookId)
            }
        }
    }

    private var currentBookUrl = ""

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentBookUrl(bookUrl: String) {
        currentBookUrl = bookUrl
        // Rebinding every row lets both the previous and the new selection redraw with their
        // colors.
        binding?.listView?.bindingAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentUrl(link: String) {
        currentUrl = link
        binding?.gridView?.bindingAdapter?.notifyDataSetChanged()
    }

    private var currentUrl = ""

    private fun getColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    private var bookList: List<DBBook> = mutableListOf()
    private var chapterList: MutableList<DBBookChapter> = mutableListOf()
    private var currentChapterTitle = ""

    /**
     * Only the first chapter whose title equals currentChapterTitle is taken; a source without
     * such a chapter adds nothing, and the grid is refreshed only when a match is found.
     */
    private fun setChapterList(dbBook: DBBook) {
        dbBook.chapters.firstOrNull {
            it.title == currentChapterTitle
        }?.apply {
            val dbBookChapter = DBBookChapter()
            dbBookChapter.title = this.title
            dbBookChapter.url = this.url
            dbBookChapter.sourceName = dbBook.sourceName
            // Duplicate checks rely on DBBookChapter equality, and distinct() below applies the
            // same equality again.
            if (!chapterList.contains(dbBookChapter)) {
                chapterList.add(dbBookChapter)
            }
            binding?.gridView?.bindingAdapter?.models = chapterList.distinct()
        }
    }

    override fun getMaxHeight(): Int {
        // The popup is capped at 80% of the app height, so 2000 px gives 1600 px; the width below
        // is capped the same way.
        return (com.lxj.xpopup.util.XPopupUtils.getAppHeight(context) * 0.8).toInt()
    }

    override fun getMaxWidth(): Int {
        return (com.lxj.xpopup.util.XPopupUtils.getAppWidth(context) * 0.8).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_change_novel
    }
}
