/*
 * Searches comics across the stored rules of type 2 and switches the screen between a history list
 * and a result list. Text in queryEdit is debounced and deduplicated. A non-empty query hides the
 * history and asks SearchRuleViewModel to search every loaded rule, and its searchRuleData
 * LiveData fills comicRecycler. An empty query rebuilds the history instead. Taps, the keyboard
 * action and the initial intent query all go through applyQuery, which only sets the edit text, so
 * the debounced text stream is the single place a search starts. The observer in initData assigns
 * models to the adapter that initView sets up.
 */
package com.video.cotton.ui.comic

import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.video.cotton.R
import com.core.engine.base.EngineActivity
import com.core.engine.support.activityViewModel
import com.core.engine.support.dpToPx
import com.core.engine.support.throttleClick
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.drake.net.utils.debounce
import com.drake.net.utils.launchIn
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.google.android.flexbox.FlexboxLayoutManager
import com.quaterex.AdManager
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.DBSearchRule
import com.video.cotton.bean.Hot
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.databinding.ActivityComicSearchBinding
import com.video.cotton.databinding.ComicItemBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.game.SearchRuleViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchComicActivity : EngineActivity<ActivityComicSearchBinding>(R.layout.activity_comic_search) {

    private val ruleViewModel: SearchRuleViewModel by lazy {
        activityViewModel(SearchRuleViewModel::class.java)
    }

    /**
     * The query passed in the intent bundle, empty by default; initData puts it into the search
     * box once the screen starts.
     */
    private var mQuery: String by bundle("")

    private val colors by lazy { arrayOf<Array<Int>>(
            arrayOf(Color.parseColor("#FF5252"), Color.parseColor("#FF8A80")),
            arrayOf(Color.parseColor("#7C4DFF"), Color.parseColor("#B388FF")),
            arrayOf(Color.parseColor("#FF6D00"), Color.parseColor("#ffaa16")),
            arrayOf(Color.parseColor("#2979FF"), Color.parseColor("#82B1FF")),
            arrayOf(Color.parseColor("#00BFA5"), Color.parseColor("#64FFDA")),
            arrayOf(Color.parseColor("#C51162"), Color.parseColor("#FF80AB")),
            arrayOf(Color.parseColor("#00C853"), Color.parseColor("#B9F6CA")),
            arrayOf(Color.parseColor("#304FFE"), Color.parseColor("#8C9EFF")),
            arrayOf(Color.parseColor("#AA00FF"), Color.parseColor("#EA80FC")),
            arrayOf(Color.parseColor("#DD2C00"), Color.parseColor("#FF9E80"))
    ) }

    /**
     * The last debounced, distinct text from queryEdit; the search button and the keyboard search
     * action read it.
     */
    private var query = ""
    private var colorIndex = (Math.random() * colors.size).toInt()
    /**
     * Filled once in initView; every search runs against this list, and each result looks up its
     * source rule here to get headers for the cover request.
     */
    private val rules = mutableListOf<DBRule>()

    override fun initView() {
        val loadRule = ObjectBoxRepository.listRulesByType(2L)
        rules.addAll(loadRule)
        binding.apply {
            setTitleBar(searchBackLayout)
            setSearchKeyword("")
            historyRecycler.layoutManager = FlexboxLayoutManager(appCompatActivity)
            // Entries are Hot items whose type picks the layout; buildHistory yields only a type 2
            // title followed by type 3 entries, which fall to the else branch.
            historyRecycler.setup {
                // layout chosen by the entry's type
                addType<Hot> {
                    when (type) {
                        0 -> R.layout.search_title_item
                        1 -> R.layout.search_recommend_item
                        2 -> R.layout.search_history_title_item
                        else -> R.layout.search_history_item
                    }
                }
                // Tapping an entry does not search directly; applyQuery sets the text, and the
                // debounced stream then runs the search.
                onClick(R.id.fr_hot) {
                    applyQuery(getModel<Hot>().name)
                }
                // Deletes all history stored under tag 2, then rebuilds, so only the title row
                // remains.
                onClick(R.id.iv_clear) {
                    ObjectBoxRepository.deleteHistoryByTag(2)
                    models = buildHistory()
                }
                onClick(R.id.ll_history) {
                    applyQuery(getModel<Hot>().name)
                }
                // Removes one entry by its stored id and rebuilds the list from the repository
                // rather than editing the current models.
                onClick(R.id.iv_clear_x) {
                    ObjectBoxRepository.removeHistory(getModel<Hot>().id)
                    val buildHistory = buildHistory()
                    models = buildHistory
                }
            }.models = buildHistory()


            comicRecycler.linear().setup {
                addType<SearchRuleData>(R.layout.comic_item)
                onBind {
                    val bind = getBinding<ComicItemBinding>()
                    val searchRuleData = getModel<SearchRuleData>()

                    // the cover request carries the headers of the rule the result came from
                    val headers = LazyHeaders.Builder()
                    // The source rule is matched by title against the result's sourceName; with no
                    // match the cover loads without extra headers.
                    val find = rules.find { it.title == searchRuleData.sourceName }
                    find?.let {
                        val rule = (find.searchRule.target as DBSearchRule)
                        rule.headersRule.forEach { header ->
                            headers.addHeader(header.headKey, header.headValue)
                        }
                    }

                    // An empty img is passed as null instead of being wrapped in a GlideUrl, so
                    // the placeholder or error image is shown.
                    val requestBuilder = Glide.with(appCompatActivity)
                        .load(searchRuleData.img.takeIf { it.isNotEmpty() }?.let { GlideUrl(it, headers.build()) })
                        .placeholder(com.czwhhg.apv.R.mipmap.img_cover)
                        .error(R.mipmap.img_error)
                    // CenterCrop runs before RoundedCorners, so the 6 dp radius is applied to the
                    // already cropped image.
                    requestBuilder.transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCorners(6.dpToPx()))
                        .into(bind.ivHeader)
                }
                R.id.comic_item.onClick {
                    val model = this@setup.getModel<SearchRuleData>(modelPosition)
                    // The tapped result is handed to the details screen under the key "data".
                    this@SearchComicActivity.openActivity<ComicDetailsActivity>("data" to model)
                }
            }
            // Typing "a" then "ab" within 200 ms emits only "ab", and setting the same text again
            // emits nothing new.
            queryEdit.debounce(200).distinctUntilChanged().launchIn(appCompatActivity) {
                query = it
                if (query.isNotEmpty()) {
                    historyLayout.visibility = View.GONE
                    comicRecycler.visibility = View.VISIBLE
                    // Progress and the final count go to SearchStatusListener, which writes them
                    // into the binding; results arrive through the LiveData observed in initData.
                    ruleViewModel.searchData(rules, query, SearchStatusListener(binding))
                } else {
                    showHistory()
                }
            }

            queryEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (query.isNotEmpty()) {
                        applyQuery(query)
                    } else {
                        toast("")
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                false
            }
        }
        val ad = AdManager(getActivityReference())
        ad.loadBannerAd(AppConfig.banner2, binding.containerFrame)
    }

    override fun initData() {
        scopeLife {
            // After 300 ms the intent query goes into the edit box and from there into the
            // debounced search; an empty query saves no history.
            delay(300)
            applyQuery(mQuery)
        }

        binding.apply {
            val ruleViewModel = ruleViewModel
            ruleViewModel.searchRuleData.observe(appCompatActivity) { list ->
                comicRecycler.models = list
            }
            backIcon.throttleClick {
                finish()
            }
            searchText.throttleClick {
                if (query.isNotEmpty()) {
                    applyQuery(query)
                } else {
                    toast("")
                }
            }
            closeIcon.throttleClick {
                if (query.isNotEmpty()) {
                    // The default empty argument clears the box, and the text stream then shows
                    // the history again.
                    applyQuery()
                }
            }
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While results are shown, back clears the query, which returns to the history
                    // list; only from the history view does it close the screen.
                    if (comicRecycler.visibility == View.VISIBLE) {
                        queryEdit.setText("")
                    } else {
                        finish()
                    }
                }
            })
        }
    }

    private fun showHistory() {
        binding.apply {
            val buildHistory = buildHistory()
            historyRecycler.bindingAdapter.models = buildHistory
            historyLayout.visibility = View.VISIBLE
            // Clearing the result models keeps old results from showing when the list becomes
            // visible for the next query.
            comicRecycler.bindingAdapter.models = null
            comicRecycler.visibility = View.GONE
            setSearchKeyword("")
        }
    }

    /**
     * Only edits the text and places the cursor at the end; the search itself starts from the
     * debounced text stream, and non-empty text is saved to history under tag 2.
     */
    private fun applyQuery(s: String = "") {
        binding.apply {
            queryEdit.setText(s)
            queryEdit.setSelection(s.length)
            if (s.isNotEmpty()) {
                ObjectBoxRepository.saveHistory(s, 2)
            }
        }
    }

    private fun buildHistory(): MutableList<Hot> {
        val models = mutableListOf<Hot>()
        // The title row always comes first; for example, two stored entries give a title row
        // followed by two history rows.
        models.add(0, Hot(2))
        val history = ObjectBoxRepository.listHistory(2)
        history.forEach {
            models.add(Hot(3, it.key, it.id))
        }
        return models
    }


    private val hotWords = mutableListOf<String>(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    )
}
