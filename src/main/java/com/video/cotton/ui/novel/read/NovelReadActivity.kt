/*
 * Shows one novel for reading and keeps its chapter list, page position and reading progress in
 * step. A sticky DBBook event fills a NovelBean, and setupPageLoader hands that bean to the page
 * view's loader. The loader then reports back through ChapterLoadListener callbacks, which drive
 * the chapter drawer, the page seek bar and the title. The chapters list, chapterIndex,
 * chapterTitle and sortDescending are shared between those callbacks, the drawer adapter and the
 * menu buttons. Back navigation asks the loader for its progress and saves it with
 * ObjectBoxRepository before finishing, and a one-second Interval loads an interstitial ad each
 * time it completes.
 */
package com.video.cotton.ui.novel.read

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.core.engine.base.EngineActivity
import com.core.engine.support.ViewModelUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.time.Interval
import com.drake.tooltip.toast
import com.quaterex.AdManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import com.lanrorex.novel.databinding.ReadChapterItemBinding
import com.lanrorex.novel.dialog.ReadSettingPopup
import com.lanrorex.novel.dialog.RetryBookPopup
import com.lanrorex.novel.local.BookStorage
import com.lanrorex.novel.manager.ReadSettingManager
import com.lanrorex.novel.page.PageListener
import com.lanrorex.novel.page.PageStyle
import com.lanrorex.novel.page.PageView
import com.lanrorex.novel.utils.HashUtils
import com.lanrorex.novel.utils.ScreenUtils
import com.lanrorex.novel.utils.ViewColorUtils
import com.video.cotton.R
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.databinding.ActivityNovelReadBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.NovelStore
import com.video.cotton.ui.novel.read.dialog.ChangeNovelPopup
import com.video.cotton.ui.novel.read.dialog.SourceViewModel
import java.util.concurrent.TimeUnit

/**
 * The layout binding comes from EngineActivity, and every view access below goes through
 * getBinding().
 */
class NovelReadActivity :
    EngineActivity<ActivityNovelReadBinding>(R.layout.activity_novel_read) {

    /**
     * A single NovelBean lives for the whole activity. observeData and changeSource change its
     * fields in place, and the page loader was built from this same instance.
     */
    private val novelBean: NovelBean by lazy { NovelBean() }
    /**
     * Set in setupPageLoader and cleared in onDestroy, so every use goes through a safe call and
     * does nothing before the first book arrives or after destroy.
     */
    private var pageLoader: PageListener? = null
    private val readViewModel: ReadViewModel by lazy {
        ViewModelUtils.getViewModel(this, ReadViewModel::class.java)
    }

    private val settingManager: ReadSettingManager by lazy {
        ReadSettingManager.getInstance()
    }
    /**
     * Cached on first use and read only for the day-mode menu colors in initView; every other
     * place calls settingManager.getPageStyle() again to pick up style changes.
     */
    private val pageStyle: PageStyle by lazy { settingManager.getPageStyle() }

    /**
     * All four animations stay null until initAnimations loads them on the first toggleMenu call.
     */
    private var topInAnim: Animation? = null
    private var topOutAnim: Animation? = null
    private var bottomInAnim: Animation? = null
    private var bottomOutAnim: Animation? = null

    private var nightMode = false
    private var sortDescending = false

    /**
     * These four colors are passed straight to ViewColorUtils, and a value of 0 means "unset",
     * which makes onBind fall back to a fixed color resource.
     */
    private var currentColor = 0
    private var nightTextColor = 0
    private var unreadColor = 0
    private var lineColor = 0

    /**
     * Holds the loader's chapter list in natural order; list positions are the chapter indexes
     * used by skipToChapter, setCurrentChapter and the drawer.
     */
    private var chapters: MutableList<NovelTxtChapter> = ArrayList()
    private var chapterIndex = 0
    private var book = DBBook()
    /**
     * The title of the last chapter shown. onChaptersLoaded uses it to land on the same chapter
     * again after a new list arrives, for example after a whole-book source change.
     */
    private var chapterTitle = ""
    private var chapterLink = ""

    /**
     * The two parameters are named differently, but nightTextColor and lineColor both receive the
     * lineColor argument. Reassigning the adapter models rebinds every row so the new colors show
     * up.
     */
    private fun updateChapterColors(currentColor: Int, lineColor: Int, unreadColor: Int) {
        this.currentColor = currentColor
        this.nightTextColor = lineColor
        this.unreadColor = unreadColor
        this.lineColor = lineColor

        val chapterListView = getBinding().readRecycler

        // When sorted descending, the drawer gets a reversed copy, so adapter positions no longer
        // equal chapter indexes; onBind and the scroll calls convert between them.
        chapterListView.bindingAdapter.models = if (sortDescending) chapters.reversed() else chapters
    }


    /**
     * Updates the highlighted drawer row. Models are reassigned rather than notifying a single
     * row, so the old row loses its tag icon in the same rebind.
     */
    fun setCurrentChapter(chapterIndex: Int) {
        this.chapterIndex = chapterIndex

        val chapterListView = getBinding().readRecycler

        chapterListView.bindingAdapter.models = if (sortDescending) chapters.reversed() else chapters
    }

    override fun initView() {

        // Seeds nightMode before any color code reads it; refreshNightMode reloads it from the
        // settings again later.
        nightMode = settingManager.isNightMode()
        // 注册广播接收器，监听电池状态和时间变化
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level reaches the receiver
        // right after registering. ACTION_TIME_TICK arrives once a minute; onDestroy unregisters
        // the receiver.
        registerReceiver(batteryReceiver, intentFilter)

        with(getBinding()) {
            setChapterTitle("")
            with(readDrawer) {
                // Swiping cannot open the chapter drawer; it opens only from the readTvCategory
                // click, which first syncs and scrolls the list.
                setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                isFocusableInTouchMode = false
            }
            // Chapter adapter
            readRecycler.linear().setup {
                addType<NovelTxtChapter>(com.czwhhg.apv.R.layout.read_chapter_item)
                onClick(R.id.item) {
                    val chapter = getModel<NovelTxtChapter>()
                    readDrawer.closeDrawer(GravityCompat.START)
                    // indexOf finds the chapter in the natural-order list, so the index is right
                    // in both sort orders, because the reversed copy holds the same objects.
                    pageLoader?.skipToChapter(chapters.indexOf(chapter))
                }
                onBind {
                    val itemBinding = getBinding<ReadChapterItemBinding>()
                    val model = getModel<NovelTxtChapter>()
                    //目录分割颜色
                    ViewColorUtils.setBgColor(
                        itemBinding.lineView,
                        lineColor
                    )
                    //当前阅读章节颜色（倒序时按章节在目录中的位置）
                    val current = chapterIndex == if (sortDescending) chapters.lastIndex - modelPosition else modelPosition
                    // In descending order the adapter position is mirrored. With 10 chapters and
                    // row 0 bound while reading chapter 9, lastIndex 9 minus position 0 gives 9,
                    // so that first row gets the tag icon.
                    if (current) {
                        itemBinding.tagIcon.visibility = View.VISIBLE
                    } else {
                        itemBinding.tagIcon.visibility = View.GONE
                    }
                    val textColor = if (current) {
                        if (currentColor == 0) R.color.color_theme else currentColor
                    } else {
                        // A chapter with a non-empty id that BookStorage has not cached is drawn
                        // in nightTextColor or A5A8B3. Cached chapters, and those with an empty
                        // id, use unreadColor or textColor. bookId and id come from loadChapters.
                        if (model.id.isNotEmpty() && !BookStorage.isChapterCached(
                                model.bookId,
                                model.id
                            )
                        ) {
                            if (nightTextColor == 0) com.czwhhg.apv.R.color.A5A8B3 else nightTextColor
                        } else {
                            if (unreadColor == 0) com.czwhhg.apv.R.color.textColor else unreadColor
                        }
                    }
                    ViewColorUtils.setTextColor(itemBinding.titleView, textColor)
                }
            }

            // observeSticky delivers the last posted DBBook when this activity's lifecycle becomes
            // active. setupPageLoader therefore runs from that callback, not inline here.
            observeData()
            hideStatusBar()
            // refreshNightMode already applies page-style menu colors. The night branch below must
            // come after it, or its night resources would be overwritten.
            refreshNightMode()
            applyTopPadding()
            applyBottomPadding()
            // Apply menu colors
            if (nightMode) {
                applyMenuColors(
                    com.czwhhg.apv.R.color.read_bg_night,
                    com.czwhhg.apv.R.color.read_menu_bg_night,
                    com.czwhhg.apv.R.color.read_menu_font_night
                )
            } else {
                val style = pageStyle
                applyMenuColors(
                    style.getBgColor(),
                    style.getMenuBgColor(),
                    style.getMenuFontColor()
                )
            }

            // The Interval ticks once a second and only logs. When it reaches its end count,
            // finish loads an interstitial, and closing or failing that ad resets and restarts the
            // countdown for the next round.
            interval.subscribe {
                LogCat.d("$it")
            }.finish {
                LogCat.d("")
                val adManager = AdManager(getActivityReference())
                adManager.loadInterstitialAd(AppConfig.interstitial2) { closed, failed, _ ->
                    if (closed || failed) {
                        interval.reset()
                        interval.start()
                    }

                }
            }
        }


        // Registered after the views are set up. Both system back and the readBack button end in
        // backPressedCallback, which saves progress.
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    private fun observeData() {
        val observable = LiveEventBus.get(DBBook::class.java)
        observable.observeSticky(this, Observer<DBBook> { book ->

            this.book = book

            novelBean.apply {
                // The stored chapters are reused only when there are some and the saved position
                // is before the last one. With 50 chapters and chapterPos 49, the list stays
                // empty, so setupPageLoader fetches chapters for a non-local book.
                if (book.chapters.isNotEmpty()) {
                    if (book.chapterPos < book.chapters.size - 1) {
                        loadChapters(book)
                    }
                }

                this.bookId = book.bookId
                this.title = book.title
                this.bookUrl = book.bookUrl
                this.sourceName = book.sourceName
                this.introduce = book.introduce
                this.img = book.img
                this.author = book.author
                this.isLocal = book.isLocal
                // The saved chapter and page positions go into the bean before the loader is
                // created, so the loader can open where reading stopped.
                this.chapter = book.chapterPos
                this.pagePos = book.pagePos
                if (book.isLocal) {
                    this.cover = book.bookUrl
                }
            }

            // Runs again on every DBBook event, building a new loader and listener set from the
            // same NovelBean.
            setupPageLoader()
        })

        with(readViewModel) {
            // Receives the list fetched by readViewModel.loadChapters. It replaces the bean's
            // chapters in place, then refreshChapterList makes the loader read them, which ends in
            // onChaptersLoaded.
            chapterList.observe(this@NovelReadActivity) { chapters ->
                novelBean.bookChapterList.clear()
                novelBean.bookChapterList.addAll(chapters)


                if (chapters.isEmpty()) {
                    toast("")
                } else {
                    toast("")
                }

                pageLoader?.refreshChapterList()
            }
        }
    }

    /**
     * Rebuilds the bean's chapter list from the stored chapters. Each item gets the book id, so
     * the BookStorage.isChapterCached lookups in onBind use the same key pair.
     */
    private fun loadChapters(book: DBBook) {
        novelBean.bookChapterList.clear()
        for (i in 0 until book.chapters.size) {
            val chapter = book.chapters[i]
            val bookChapter = NovelTxtChapter()
            bookChapter.bookId = book.bookId
            bookChapter.id = chapter.chapterId
            bookChapter.link = chapter.url
            bookChapter.title = chapter.title
            bookChapter.pos = chapter.index
            novelBean.bookChapterList.add(bookChapter)
        }
    }

    private fun setupPageLoader() {
        val binding = getBinding()
        // Binds the bean to the layout's data-binding variable before the loader is created from
        // the page view.
        binding.setNovel(novelBean)

        pageLoader = binding.readPageView.getPageLoader(novelBean)

        // Load chapters
        if (!novelBean.isLocal && novelBean.bookChapterList.isEmpty()) {
            // A non-local book with no chapters is fetched asynchronously, and its result arrives
            // through the chapterList observer. Local books, and books already filled by
            // loadChapters, are refreshed at once.
            if (novelBean.bookChapterList.isEmpty()) {
                readViewModel.loadChapters(novelBean) {
                    if (it) {
                        toast("")
                    }
                }
            }
        } else {
            pageLoader?.refreshChapterList()
        }


        // A failed load offers a retry popup. Type 0 reloads the loader's current chapter, or
        // chapter 0 while the activity's list is still empty, and type 1 opens the source picker.
        pageLoader?.let { loader ->
            loader.setLoadFailListener { failed ->

                if (failed) {
                    val popupBuilder = XPopup.Builder(getAppCompatActivity())

                    popupBuilder.asCustom(
                        RetryBookPopup(
                            (getAppCompatActivity()),
                            callback = { type ->
                                when (type) {
                                    0 -> {
                                        loader.skipToChapter(if (chapters.size > 0) loader.getChapterPos() else 0)
                                    }

                                    1 -> {
                                        changeSource()
                                    }
                                }
                            }
                        )
                    ).show()
                }
            }
            with(loader) {
                // Chapter load listener
                // PageListener.ChapterLoadListener 监听器
                setChapterLoadListener(object : PageListener.ChapterLoadListener {
                    // Posting defers setProgress to the seek bar's queue. SeekBar clamps progress
                    // to its current max, so the value relies on the max set in
                    // onPageCountChanged.
                    override fun onPageChanged(pos: Int) {
                        getBinding().readSbChapter.post {
                            getBinding().readSbChapter.setProgress(pos)
                        }
                    }

                    // Removes the requested chapter from the loader's pending list, then asks the
                    // view model for its body along with the rest of that list. If the loader
                    // reports page status 1 when the content arrives, the chapter is reloaded to
                    // show it.
                    override fun requestChapters(list: MutableList<NovelTxtChapter>, item: NovelTxtChapter) {

                        list.remove(item)
                        readViewModel.loadBodyContent(novelBean.bookUrl, item, list) {
                            if (loader.getPageStatus() == 1) {
                                loader.reloadChapter()
                            }
                        }
                    }

                    // Adopts the loader's list as chapters in natural order. When a title was
                    // already shown, it jumps to the chapter with that title, or to chapter 0 if
                    // none matches; the return leaves the callback, since run is inline.
                    override fun onChaptersLoaded(list: MutableList<NovelTxtChapter>?) {
                        list?.run {
                            chapters = this
                            getBinding().readRecycler.bindingAdapter.models = chapters
                            if (chapterTitle.isNotEmpty()) {
                                val item = this.firstOrNull {
                                    it.title == chapterTitle
                                }
                                if (item != null) {
                                    pageLoader?.skipToChapter(this.indexOf(item))
                                    return
                                }

                                pageLoader?.skipToChapter(0)
                            }
                        }
                    }

                    // Keeps chapterTitle and chapterLink for the chapter now shown and moves the
                    // drawer highlight. chapterIndex must be a valid index into chapters.
                    override fun onChapterChanged(chapterIndex: Int) {
                        val chapter = chapters[chapterIndex]
                        chapterLink = chapter.link
                        if (chapterLink.isNotEmpty()) {
                            getBinding().setChapterTitle("" + chapterLink)
                        }
                        chapterTitle = chapter.title
                        setCurrentChapter(chapterIndex)
                    }

                    // The seek bar indexes pages from 0. For 12 pages, max is 11. For 0 pages,
                    // size minus 1 is -1 and is raised to 0. Seeking stays disabled while the
                    // loader reports page status 1 or 3.
                    override fun onPageCountChanged(size: Int) {
                        val binding = getBinding()
                        binding.readSbChapter.max =
                            (size - 1).coerceAtLeast(0)
                        binding.readSbChapter.setProgress(0)

                        // Enable/disable seekbar based on status
                        pageLoader?.let { l ->
                            binding.readSbChapter.setEnabled(
                                l.getPageStatus() != 1 &&
                                        l.getPageStatus() != 3
                            )
                        }
                    }
                })
                val binding = getBinding()
                binding.readSbChapter
                    .setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // The page tip shows only while the bottom menu is open. For example,
                            // progress 4 with max 11 formats read_pro with 5 and 12.
                            if (binding.readLlBottomMenu.getVisibility() == View.VISIBLE) {
                                binding.readTvPageTip.setVisibility(View.VISIBLE)
                                binding.readTvPageTip.text = String.format(
                                    resources.getString(
                                        com.czwhhg.apv.R.string.read_pro
                                    ), progress + 1, binding.readSbChapter.max + 1
                                )
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                            val progress = binding.readSbChapter.progress
                            // The page jump happens only when the finger is lifted, and only when
                            // the chosen page differs from the loader's current page.
                            if (progress != loader.getPagePos()) {
                                loader.skipToPage(progress)
                            }
                            binding.readTvPageTip.setVisibility(View.GONE)
                        }
                    })

                // Set touch listener
                binding.readPageView
                    .setTouchListener(object : PageView.TouchListener {
                        // Returns false exactly when this touch closed an open menu, and true when
                        // no menu was open.
                        override fun onTouch(): Boolean {
                            return !hideMenuIfVisible()
                        }

                        override fun onCenterClick() {
                            toggleMenu(true)
                        }

                        override fun onPrevPage() {}
                        override fun onNextPage() {}
                        override fun onCancel() {}
                    })

                // Syncs the highlight and scroll with the loader's current chapter in display
                // order, closes the menu and opens the drawer. It then restyles the drawer and its
                // fast-scroll colors from the current page style, with popup background and text
                // swapped against the menu colors.
                binding.readTvCategory
                    .setOnClickListener { v: View? ->
                        if (chapters.size > loader.getChapterPos()) {
                            val pos = loader.getChapterPos()
                            setCurrentChapter(pos)
                            binding.readRecycler
                                .scrollToPosition(if (sortDescending) chapters.lastIndex - pos else pos)
                        }
                        toggleMenu(true)
                        binding
                            .readDrawer
                            .openDrawer(
                                GravityCompat.START
                            )
                        val style =
                            settingManager.getPageStyle()
                        ViewColorUtils.setBgColor(
                            binding.llChapterBack,
                            style.getMenuBgColor()
                        )
                        ViewColorUtils.setTextColor(
                            binding.readBarTitle,
                            style.getTextColor()
                        )
                        ViewColorUtils.setBgColor(
                            binding.chapterLine,
                            style.getLineColor()
                        )
                        binding.readRecycler.setPopupBgColor(
                            ContextCompat.getColor(this@NovelReadActivity, style.getMenuFontColor())
                        )
                        binding.readRecycler.setPopupTextColor(
                            ContextCompat.getColor(this@NovelReadActivity, style.getBgColor())
                        )
                        binding.readRecycler.setThumbColor(
                            ContextCompat.getColor(this@NovelReadActivity, style.getMenuFontColor())
                        )
                        binding.readRecycler.setThumbInactiveColor(
                            ContextCompat.getColor(this@NovelReadActivity, style.getMenuFontColor())
                        )
                        binding.readRecycler.setTrackColor(
                            ContextCompat.getColor(this@NovelReadActivity, style.getLineColor())
                        )
                    }
            }

            // onBackPressed goes through the back dispatcher, so this button also saves progress
            // in backPressedCallback.
            binding.readBack.setOnClickListener { v: View? -> onBackPressed() }


            binding.readTvChange.setOnClickListener { v: View? -> changeSource() }

            // Flips the drawer order and its icon, swaps in the reversed or natural list, then
            // highlights and scrolls to the current chapter mapped into the new order.
            binding.ivEnd.setOnClickListener { v: View? ->
                val style = settingManager.getPageStyle()
                if (this.sortDescending) {
                    this.sortDescending = false
                    ViewColorUtils.setImageTint(
                        binding.ivEnd,
                        com.czwhhg.apv.R.mipmap.read_icon_sort_ascend,
                        style.getTextColor()
                    )
                } else {
                    this.sortDescending = true
                    ViewColorUtils.setImageTint(
                        binding.ivEnd,
                        com.czwhhg.apv.R.mipmap.read_icon_sort_descend,
                        style.getTextColor()
                    )
                }
                binding.readRecycler.bindingAdapter.models =
                    if (this.sortDescending) chapters.reversed() else chapters
                if (chapters.size > loader.getChapterPos()) {
                    val pos = loader.getChapterPos()
                    setCurrentChapter(pos)
                    binding.readRecycler
                        .scrollToPosition(if (sortDescending) chapters.lastIndex - pos else pos)
                }
            }

            // toggleMenu(false) closes the menu but leaves the system bars shown while the
            // settings popup is open, and the popup's dismiss callback hides them. The popup's
            // color choices come back through applyMenuColors.
            binding.readTvSetting.setOnClickListener { v: View? ->
                ImmersionBar.with(this@NovelReadActivity)
                    .navigationBarColor(com.czwhhg.apv.R.color.read_menu_bg)
                toggleMenu(false)
                pageLoader?.let { l ->
                    XPopup.Builder(getAppCompatActivity())
                        .asCustom(
                            ReadSettingPopup(
                                getAppCompatActivity(),
                                l,
                                colorCallback = { bg, menuBg, font -> applyMenuColors(bg, menuBg, font) },
                                dismissCallback = { _ -> hideStatusBar() }
                            )
                        )
                        .show()
                }
            }


            binding.readTvPreChapter.setOnClickListener { v: View? ->
                pageLoader?.let {
                    // A false result means there is no previous chapter, so the loader does not
                    // move and only a toast is shown.
                    if (!it.skipPreChapter()) {
                        toast("")
                    }
                }
            }


            binding.readTvNextChapter.setOnClickListener { v: View? ->
                pageLoader?.let {
                    // A false result means there is no next chapter, as with the previous-chapter
                    // button.
                    if (!it.skipNextChapter()) {
                        toast("")
                    }
                }
            }


            // refreshNightMode reloads nightMode from ReadSettingManager. The flipped value
            // therefore survives only if setNightMode stores it there.
            binding.readTvNightMode.setOnClickListener { v: View? ->
                nightMode = !nightMode
                pageLoader?.setNightMode(nightMode)
                refreshNightMode()
            }
        }
    }

    /**
     * Clears NovelStore.bookCache before saving. The loader's progress is written into the current
     * DBBook together with the time, and that book is saved through ObjectBoxRepository before the
     * activity finishes.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            NovelStore.bookCache.clear() //清理小说缓存
            pageLoader?.let { page ->
                page.getReadProgress { bookData ->

                    ObjectBoxRepository.saveBook(book = book.apply {
                        this.chapterPos = bookData.chapter
                        this.pagePos = bookData.pagePos
                        this.bookUrl = bookData.bookUrl
                        this.readChapter = bookData.readPro
                        this.time = System.currentTimeMillis()
                    })
                }
            }
            finish()
        }
    }

    /**
     * Callers pass background, menu background and menu font colors, in that order. The second
     * parameter therefore colors the top bar, the bottom menu and the page-tip background. The
     * drawer colors are always taken from the page style.
     */
    private fun applyMenuColors(bgColor: Int, textColor: Int, iconColor: Int) {
        with(getBinding()) {
            ViewColorUtils.setBgColor(rlReadBg, bgColor) // 小说全文背景颜色

            ViewColorUtils.setBgColor(readBarBack, textColor)// 顶部标题背景
            ViewColorUtils.setBgColor(readLlBottomMenu, textColor)// 底部背景
            ViewColorUtils.setTextColor(readTvNextChapter, iconColor)// 下一章
            ViewColorUtils.setTextColor(readTvPreChapter, iconColor)// 上一章
            ViewColorUtils.setTextColor(readTvCategory, iconColor)
            ViewColorUtils.setTextColor(readTvChange, iconColor)
            ViewColorUtils.setTextColor(readTvNightMode, iconColor)
            ViewColorUtils.setTextColor(readTvSetting, iconColor)
            ViewColorUtils.setTextColor(readTitle, iconColor)// 标题
            ViewColorUtils.setTextColor(readTvPageTip, iconColor)// 进度提示文字颜色
            ViewColorUtils.setBgColor(readTvPageTip, textColor)// 进度提示背景颜色
            val s = settingManager.getPageStyle()
            ViewColorUtils.setTextColor(readBarTitle, s.getTextColor())
            updateChapterColors(
                s.getHighlightColor(),
                s.getLineColor(),
                s.getTextColor()
            )
            // 图标颜色
            ViewColorUtils.setImageTint(
                ivEnd,
                com.czwhhg.apv.R.mipmap.read_icon_sort_ascend,
                iconColor
            )
            ViewColorUtils.setTopDrawable(
                readTvCategory,
                com.czwhhg.apv.R.mipmap.ic_read_menu_category,
                iconColor
            )
            ViewColorUtils.setTopDrawable(
                readTvChange,
                com.czwhhg.apv.R.mipmap.ic_read_menu_change,
                iconColor
            )
            // In night mode the button shows the morning icon, which matches refreshNightMode's
            // mode_morning label for switching back.
            if (nightMode) {
                ViewColorUtils.setTopDrawable(
                    readTvNightMode,
                    com.czwhhg.apv.R.mipmap.ic_read_menu_morning,
                    iconColor
                )
            } else {
                ViewColorUtils.setTopDrawable(
                    readTvNightMode,
                    com.czwhhg.apv.R.mipmap.ic_read_menu_night,
                    iconColor
                )
            }
            ViewColorUtils.setTopDrawable(
                readTvSetting,
                com.czwhhg.apv.R.mipmap.ic_read_menu_font,
                iconColor
            )
            ViewColorUtils.setImageTint(
                readBack,
                com.czwhhg.apv.R.mipmap.read_icon_chapter_previous,
                iconColor
            )
        }
    }

    /**
     * Returns true only when it closed a visible menu; onTouch uses this to tell if the touch was
     * used for that.
     */
    private fun hideMenuIfVisible(): Boolean {
        val binding = getBinding()
        if (binding.readBarBack.getVisibility() == View.VISIBLE) {
            toggleMenu(true)
            return true
        }
        return false
    }

    /**
     * Shows the status and navigation bars with a transparent navigation bar while the menu is
     * open.
     */
    private fun showStatusBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .transparentNavigationBar()
            .init()

    }

    /**
     * Hides the system bars again for full-screen reading.
     */
    private fun hideStatusBar() {

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .transparentNavigationBar()
            .init()

    }

    /**
     * Hiding starts the out animations before setting GONE. Showing sets VISIBLE before the in
     * animations, since an animation does not show on a hidden view. The readBarBack visibility is
     * the single flag for whether the menu is open.
     */
    private fun toggleMenu(hideStatusBar: Boolean) {
        initAnimations()
        val binding = getBinding()
        if (this.getBinding().readBarBack.getVisibility() == View.VISIBLE) {
            binding.readBarBack.startAnimation(topOutAnim)
            binding.readBarBack.setVisibility(View.GONE)
            binding.readLlBottomMenu.startAnimation(bottomOutAnim)
            binding.readLlBottomMenu.setVisibility(View.GONE)
            binding.readTvPageTip.setVisibility(View.GONE)
            if (hideStatusBar) {
                hideStatusBar()
            }
        } else {
            binding.readBarBack.setVisibility(View.VISIBLE)
            binding.readBarBack.startAnimation(topInAnim)
            binding.readLlBottomMenu.setVisibility(View.VISIBLE)
            binding.readLlBottomMenu.startAnimation(bottomInAnim)
            showStatusBar()
            // Refreshes the night-mode label, icon and menu colors each time the menu opens, so
            // settings changed elsewhere show up.
            refreshNightMode()
        }
    }

    /**
     * Keeps the button text and top icon in line with the stored mode, then reapplies the
     * page-style menu colors.
     */
    private fun refreshNightMode() {
        nightMode = settingManager.isNightMode()
        val binding = getBinding()
        if (nightMode) {
            binding.readTvNightMode.text =
                resources.getString(com.czwhhg.apv.R.string.mode_morning)
            val drawable = ContextCompat.getDrawable(binding.readTvNightMode.context, com.czwhhg.apv.R.mipmap.ic_read_menu_morning)
            binding.readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        } else {
            binding.readTvNightMode.text = resources.getString(com.czwhhg.apv.R.string.mode_night)
            val drawable = ContextCompat.getDrawable(binding.readTvNightMode.context, com.czwhhg.apv.R.mipmap.ic_read_menu_night)
            binding.readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

        }

        // Apply the current page style colors
        val style = settingManager.getPageStyle()
        applyMenuColors(
            style.getBgColor(),
            style.getMenuBgColor(),
            style.getMenuFontColor()
        )
    }

    private fun initAnimations() {
        // topInAnim is the marker, so all four animations load once, on the first menu toggle.
        if (topInAnim != null) return
        topInAnim = AnimationUtils.loadAnimation(this, com.czwhhg.apv.R.anim.slide_top_in)
        topOutAnim = AnimationUtils.loadAnimation(this, com.czwhhg.apv.R.anim.slide_top_out)
        bottomInAnim = AnimationUtils.loadAnimation(
            this,
            R.anim.slide_bottom_in
        )
        bottomOutAnim =
            AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)

        // Set duration
        topOutAnim?.duration = 200
        // Both slide-out animations are set to 200 ms, overriding whatever their resources
        // declare.
        bottomOutAnim?.duration = 200
    }

    private fun applyTopPadding() {
        // Pads the top menu by the status-bar height so its content is not covered when the bars
        // appear.
        getBinding().readBarBack.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
    }

    private fun applyBottomPadding() {
        // Pads the bottom menu by the navigation-bar height for the same reason.
        getBinding().readLlBottomMenu.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight())
    }

    /**
     * 电量和时间
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let { data ->
                if (data.action == Intent.ACTION_BATTERY_CHANGED) {
                    // The raw "level" extra is passed on unscaled, and 0 is used when it is
                    // missing.
                    val level = data.getIntExtra("level", 0)
                    pageLoader?.updateBattery(level)
                } else if (data.action == Intent.ACTION_TIME_TICK) {
                    pageLoader?.updateTime()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The ad countdown stops while the activity is paused.
        interval.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resetting before starting gives a full countdown each time the activity resumes.
        interval.reset()
        interval.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in initView. Clearing pageLoader turns its later safe-call
        // uses into no-ops.
        unregisterReceiver(batteryReceiver)
        pageLoader = null
    }


    /**
     * The countdown runs once a second until it reaches AppConfig.novelCTime2, then the finish
     * block from initView runs.
     */
    private val interval by lazy {
        Interval(
            AppConfig.novelCTime2,
            1,
            TimeUnit.SECONDS
        )
    }


    private val sourceViewModel: SourceViewModel by lazy {
        ViewModelUtils.getViewModel(this, SourceViewModel::class.java)
    }
    /**
     * A non-null DBBook switches the whole book: the loader is reset and the chapter list rebuilt
     * from the new source. chapterTitle is kept, so onChaptersLoaded returns to the same-titled
     * chapter. A null DBBook only swaps the current chapter's link and hashed id.
     */
    private fun changeSource() {
        val popupBuilder = XPopup.Builder(getAppCompatActivity())
        popupBuilder.asCustom(
            ChangeNovelPopup(
                getAppCompatActivity(),
                sourceViewModel,
                novelBean
            ) { url: String, bookData: DBBook? ->
                if (bookData != null) {
                    book = bookData
                    pageLoader?.reset()
                    novelBean.bookUrl=bookData.bookUrl
                    novelBean.sourceName=bookData.sourceName
                    LogCat.d("${bookData.bookUrl}--${bookData.sourceName}")
                    loadChapters(bookData)
                    pageLoader?.refreshChapterList()
                } else {
                    if (chapters.isNotEmpty()) {
                        // The chapter index comes from novelBean.chapter. The new id from
                        // HashUtils.hash(url) gives the replaced chapter its own cache key, and
                        // skipToChapter reloads it.
                        val i = novelBean.chapter
                        val bookChapter = this.chapters[i]
                        bookChapter.link = url
                        bookChapter.id = HashUtils.hash(url)
                        // Assigns the activity's own list instance to the bean, so the edited
                        // chapter is the one the loader reads.
                        novelBean.bookChapterList = this.chapters
                        LogCat.d("$url--${bookChapter.title}")
                        pageLoader?.skipToChapter(i)
                    }
                }
            }
        ).show()
    }
}
