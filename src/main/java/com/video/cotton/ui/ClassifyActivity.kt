/*
 * Shows a filterable grid of videos: five horizontal rows of filter chips, built from the first
 * server response, set the ids sent as query parameters, and each chip change reloads the paged
 * grid. initView sets up the collapsible header, the three-column grid and the item click that
 * opens PlayActivity. initData wires the refresh callback, whose response fills the grid and,
 * once, creates the filter rows. The name and id fields are shared by the chip handlers, the
 * summary text, the header listener and the request. While native ads are on, each loaded page
 * adds a full-width ad item whose controller is kept until onDestroy releases it.
 */
package com.video.cotton.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.engine.base.EngineActivity
import com.core.engine.support.md5
import com.core.engine.support.throttleClick
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.drake.net.utils.scope
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.quaterex.AdManager
import com.google.android.material.appbar.AppBarLayout
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.quaterex.AsConfig
import com.video.cotton.R
import com.video.cotton.bean.ClassifyData
import com.video.cotton.bean.ClassifyType
import com.video.cotton.bean.Library
import com.video.cotton.databinding.ActivityClassifyBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.AppConfig

class ClassifyActivity : EngineActivity<ActivityClassifyBinding>(R.layout.activity_classify) {
    
    /**
     * Display names of the current filter choices; "全部" is the default that sPart turns into an
     * empty summary part and the header listener treats as no filter chosen.
     */
    private var yearName = "全部"
    private var typeName = "全部"
    private var extTypeName = "全部"
    private var areaName = "全部"
    private var byName = "全部"
    /**
     * Ids sent as request parameters; "all" is only the value before the first response, since
     * each row's initial setChecked(0, true) overwrites it with its first entry's type_id.
     */
    private var typeId = "all"
    private var extTypeId = "all"
    private var areaId = "all"
    private var yearId = "all"
    private var byId = "all"

    /**
     * Created on first use in initData; it loads the interstitial ad and is released in onDestroy.
     */
    private val adsController by lazy { AdManager(activityReference) }
    /**
     * One controller per page that received an ad entry, kept so onDestroy can release each one.
     */
    private val pageAdControllers = ArrayList<AdManager>()
    
    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.typeView.throttleClick {
            binding.appBarClassify.setExpanded(true)
        }

        // Fades in the summary bar as the header collapses. For example, with llClassify 300 px
        // high and the bar scrolled up 150 px, verticalOffset is -150, so the alpha is 150 / 300 =
        // 0.5.
        binding.appBarClassify.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val scrollOffset = -verticalOffset.toFloat()
            val scrollRange = binding.llClassify.height.toFloat()
            // The bar stays hidden and unclickable when the header is fully expanded, or when the
            // type, ext type, area and by names are all the default.
            if (scrollOffset == 0f || (typeName == "全部" && extTypeName =="全部" && areaName == "全部" && byName == "全部")){
                //完全展开的状态
                binding.typeView.isClickable = false
                binding.typeView.alpha = 0f
            }else{
                binding.typeView.isClickable = true
                binding.typeView.alpha = (scrollOffset / scrollRange).toFloat()
            }
        })
        val gridLayoutManager = GridLayoutManager(activity, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Three spans per row: an ad item takes all 3 and so fills a row by itself, while each
            // video item takes 1.
            override fun getSpanSize(position: Int): Int {
                return if (position < 0) {
                    return 0
                } else when (binding.recyclerContent.bindingAdapter.getItemViewType(position)) {
                    R.layout.novel_ad_item -> 3
                    else -> 1
                }
            }
        }
        binding.recyclerContent.layoutManager = gridLayoutManager
        binding.recyclerContent.divider {
            setDivider(4, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }
            .setup {
                // Library items with type 0 are videos. Any other type, such as the 1 used for
                // page ads, uses the ad layout.
                addType<Library> { if (type == 0) R.layout.classify_item else R.layout.novel_ad_item  }
                onBind {
                    if (itemViewType == R.layout.novel_ad_item) {
                        val adBinding = getBinding<NovelAdItemBinding>()
                        val ad = getModel<Library>().ad
                        // Only ad entries carry a controller; it loads the native ad into this
                        // item's container each time the item is bound.
                        if (ad != null) {
                            (ad as AdManager).loadNativeAd(AppConfig.nativeAd, adBinding.frContainer)
                        }
                    }
                }
                R.id.ll_item.onClick {
                    val lib = getModel<Library>()
                    val context: Context = this@ClassifyActivity
                    // PlayActivity gets the item's id and title as the extras "videoId" and
                    // "title".
                    val params = arrayOf<Pair<String, Any?>>("videoId" to lib.id, "title" to lib.title)
                    val videoViewManager = VideoPlayerManager.getInstance()
                    // Every player is paused and released, and keepPlaying is cleared, before
                    // PlayActivity opens, so no video keeps playing behind it.
                    videoViewManager.pauseAll()
                    videoViewManager.releaseAll()
                    BaseVideoView.keepPlaying = false
                    val intent = Intent(context, PlayActivity::class.java)
                    if (params.isNotEmpty()) intent.putExtras(*params)
                    if (context !is Activity) intent.newTask()
                    context.startActivity(intent)
                }
            }
    }
    
    override fun initData() {
        // Runs on the first load, on pull-to-refresh, on load-more and whenever a chip click calls
        // refresh(); index is the page number the refresh layout is loading.
        binding.refreshContent.onRefresh {
            scope {
                Get<ClassifyData>(AppConfig.getFilmLibraryUrl()) {
                    param("type", typeId)
                    param("ext_type", extTypeId)
                    param("area", areaId)
                    param("year", yearId)
                    param("by", byId)
                    param("page", index.toString())
                    // REQUEST_THEN_READ asks the network first and reads the cached copy only if
                    // the request fails.
                    setCacheMode(CacheMode.REQUEST_THEN_READ)
                    // The key joins every filter id and the page, e.g. "all-all-all-all-all-1",
                    // before hashing, so each filter combination and page has its own cache entry.
                    setCacheKey(("$typeId-$extTypeId-$areaId-$yearId-$byId-$index").md5())
                }.await().apply {

                    // the filter rows are built only from the first response
                    if (firstLoad) {
                        // Cleared before the rows are built, so later pages and filter changes
                        // never add a second set of rows.
                        firstLoad = false
                        val classifyType = ArrayList<ClassifyType>()
                        val classifyExtType = ArrayList<ClassifyType>()
                        val classifyArea = ArrayList<ClassifyType>()
                        val classifyYear = ArrayList<ClassifyType>()
                        val classifyBy = ArrayList<ClassifyType>()

                        Classify.types.forEach { classifyType.add(ClassifyType(it.type_id, it.type_name)) }
                        Classify.ext_types.forEach { classifyExtType.add(ClassifyType(it.type_id, it.type_name)) }
                        Classify.areas.forEach { classifyArea.add(ClassifyType(it.type_id, it.type_name)) }
                        Classify.years.forEach { classifyYear.add(ClassifyType(it.type_id,it.type_name)) }
                        Classify.bys.forEach { classifyBy.add(ClassifyType(it.type_id, it.type_name)) }

                            // Rows are added to llClassify in this order (type, ext type, area,
                            // year, by), while the summary text puts by before year.
                            createTypeRow(classifyType)
                            createExtTypeRow(classifyExtType)
                            createAreaRow(classifyArea)
                            createYearRow(classifyYear)
                            createScoreRow(classifyBy)
                    }
                    // While native ads are on, one ad entry with type 1 is added after each page's items, with a new
                    // controller each time. The span lookup gives it the full row.
                    val hasMore = Library.isNotEmpty()
                    if (AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) {
                        val pageAd = AdManager(activityReference)
                        pageAdControllers.add(pageAd)
                        Library.add(Library(type = 1, ad = pageAd))
                    }
                    // Appends the page's items, or replaces them on a refresh; the lambda's result
                    // tells the layout whether another page may be loaded.
                    binding.refreshContent.addData(Library) { hasMore }
                }
            }

        }.showLoading()

        adsController.loadInterstitialAd(AppConfig.interstitial2)
    }

    private fun updateSummary() {

        // Default parts become empty strings but their spaces stay; for example, type "A" with
        // every other choice at its default gives "A" followed by four spaces.
        binding.type = "${sPart(typeName)} ${sPart(extTypeName)} ${sPart(areaName)} ${sPart(byName)} ${sPart(yearName)}"
    }
    private fun sPart(part: String): String {
        return if (part == "全部") "" else part
    }
    private var firstLoad = true
    private fun createTypeRow(list: List<ClassifyType>) {
        val view = RecyclerView(this)
        // Each of the five row builders is the same except for which id and name field its chip
        // handler writes.
        view.linear(RecyclerView.HORIZONTAL).setup {

            addType<ClassifyType>(R.layout.classify_type_item)
            // Fires on every check change and writes the model's id and name whatever the checked
            // flag is.
            onChecked { position, checked, _ ->
                    val model = getModel<ClassifyType>(position)
                    model.checked = checked
                    typeId = model.type_id
                    typeName = model.type_name
                    updateSummary()
                    model.notifyChange()
            }
            R.id.tv_classify.onClick {
                val model = getModel<ClassifyType>()
                // A click on the entry that is already checked does nothing; any other entry
                // becomes checked and the grid reloads from the first page with the new id.
                if (!model.checked) {
                    setChecked(bindingAdapterPosition, true)
                    binding.refreshContent.refresh()
                }
            }
        }.models = list
        val adapter = view.bindingAdapter
        // Single mode leaves at most one chip checked in the row, so checking a new one unchecks
        // the old one.
        adapter.singleMode = true
        // Checks the first entry, which fires onChecked and stores that entry's id and name as
        // this row's starting value, so the list's first entry is the default.
        adapter.setChecked(0, true)
        binding.llClassify.addView(view)
    }
    private fun createExtTypeRow(list: List<ClassifyType>) {
        val view = RecyclerView(this)
        view.linear(RecyclerView.HORIZONTAL).setup {
            addType<ClassifyType>(R.layout.classify_type_item)
            // Stores the chosen ext type id and name for the request and the summary.
            onChecked { position, checked, _ ->
                val model = getModel<ClassifyType>(position)
                model.checked = checked
                extTypeId = model.type_id
                extTypeName = model.type_name
                updateSummary()
                model.notifyChange()
            }
            R.id.tv_classify.onClick {
                val model = getModel<ClassifyType>()
                if (!model.checked) {
                    setChecked(bindingAdapterPosition, true)
                    binding.refreshContent.refresh()
                }
            }
        }.models = list
        val adapter = view.bindingAdapter
        adapter.singleMode = true
        adapter.setChecked(0, true)
        binding.llClassify.addView(view)
    }
    private fun createAreaRow(list: List<ClassifyType>) {
        val view = RecyclerView(this)
        view.linear(RecyclerView.HORIZONTAL).setup {
            addType<ClassifyType>(R.layout.classify_type_item)
            // Stores the chosen area id and name for the request and the summary.
            onChecked { position, checked, _ ->
                val model = getModel<ClassifyType>(position)
                model.checked = checked
                areaId = model.type_id
                areaName = model.type_name
                updateSummary()
                model.notifyChange()
            }
            R.id.tv_classify.onClick {
                val model = getModel<ClassifyType>()
                if (!model.checked) {
                    setChecked(bindingAdapterPosition, true)
                    binding.refreshContent.refresh()
                }
            }
        }.models = list
        val adapter = view.bindingAdapter
        adapter.singleMode = true
        adapter.setChecked(0, true)
        binding.llClassify.addView(view)
    }
    private fun createScoreRow(list: List<ClassifyType>) {
        val view = RecyclerView(this)
        view.linear(RecyclerView.HORIZONTAL).setup {
            addType<ClassifyType>(R.layout.classify_type_item)
            // Stores the chosen by id and name; the summary and the header listener read byName.
            onChecked { position, checked, _ ->
                val model = getModel<ClassifyType>(position)
                model.checked = checked
                byId = model.type_id
                byName = model.type_name
                updateSummary()
                model.notifyChange()
            }
            R.id.tv_classify.onClick {
                val model = getModel<ClassifyType>()
                if (!model.checked) {
                    setChecked(bindingAdapterPosition, true)
                    binding.refreshContent.refresh()
                }
            }
        }.models = list
        val adapter = view.bindingAdapter
        adapter.singleMode = true
        adapter.setChecked(0, true)
        binding.llClassify.addView(view)
    }
    private fun createYearRow(list: List<ClassifyType>) {
        val view = RecyclerView(this)
        view.linear(RecyclerView.HORIZONTAL).setup {
            addType<ClassifyType>(R.layout.classify_type_item)
            // Stores the chosen year id and name; the header listener does not check yearName.
            onChecked { position, checked, _ ->
                val model = getModel<ClassifyType>(position)
                model.checked = checked
                yearId = model.type_id
                yearName = model.type_name
                updateSummary()
                model.notifyChange()
            }
            R.id.tv_classify.onClick {
                val model = getModel<ClassifyType>()
                if (!model.checked) {
                    setChecked(bindingAdapterPosition, true)
                    binding.refreshContent.refresh()
                }
            }
        }.models = list
        val adapter = view.bindingAdapter
        adapter.singleMode = true
        adapter.setChecked(0, true)
        binding.llClassify.addView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        adsController.release()
        // Releases every page ad controller made by initData, then empties the list.
        pageAdControllers.forEach { it.release() }
        pageAdControllers.clear()
    }
}
