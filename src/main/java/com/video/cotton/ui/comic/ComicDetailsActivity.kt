/*
 * Shows the details of one comic held in a SearchRuleData from the launching intent, lists its
 * chapters in a horizontal list and opens ComicReadActivity at a chosen chapter. The single `data`
 * object is shared mutable state: chapter taps and the chapter popup write chapterPos and pagePos
 * into it, and every path to the reader posts it on LiveEventBus first. onResume copies saved
 * progress from ObjectBoxRepository into `data` and, while no chapters are held, asks
 * SearchRuleViewModel to load them. initData's comicData observer then fills the list.
 */
package com.video.cotton.ui.comic

import androidx.recyclerview.widget.RecyclerView
import com.core.engine.base.EngineActivity
import com.core.engine.support.activityViewModel
import com.core.engine.support.throttleClick
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.video.cotton.R
import com.video.cotton.bean.SearchRuleChapterData
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.databinding.ActivityComicDetailsBinding
import com.video.cotton.databinding.ChapterItemBinding
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.game.SearchRuleViewModel
import com.video.cotton.weight.ChapterPopup

class ComicDetailsActivity : EngineActivity<ActivityComicDetailsBinding>(R.layout.activity_comic_details) {
    /**
     * Read from the intent bundle and changed in place throughout. The same object is bound,
     * posted and saved.
     */
    private val data: SearchRuleData by bundle()
    /**
     * Resolved on first use, which is in initData or onResume.
     */
    private val ruleViewModel by lazy { activityViewModel(SearchRuleViewModel::class.java) }
    /**
     * Stays empty until comicData delivers a non-empty list. onResume uses this emptiness to
     * decide whether to request chapters.
     */
    private var chapters: List<SearchRuleChapterData> = mutableListOf()
    override fun initView() {
        binding.apply {
            setSearchRuleData(data)
            setShelfStatus("")
            titleBar.let {
                setTitleBar(it)
                it.setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onLeftClick(titleBar: TitleBar) {
                        finish()
                    }
                })
            }
            recyclerComic.linear(RecyclerView.HORIZONTAL).divider {
                setDivider(20, true)
                orientation = DividerOrientation.HORIZONTAL
                includeVisible = true
            }.setup {
                addType<SearchRuleChapterData>(R.layout.chapter_item)
                onBind {
                    getBinding<ChapterItemBinding>().chapterButton.let {
                        // Compares the adapter position with the saved chapter index. For example,
                        // chapterPos 3 marks the fourth item as selected.
                        it.isSelected = data.chapterPos == modelPosition
                    }
                }
                onClick(R.id.ll_comic_item) {
                    // Without chapters the reader is not opened; only a toast is shown.
                    if (data.chapters.isNotEmpty()){
                            // Takes the chapter index from the model's own pos field rather than
                            // from its row position.
                            val pos = getModel<SearchRuleChapterData>(modelPosition).pos
                            // Switching to another chapter starts it from its first page
                            if (data.chapterPos != pos) data.pagePos = 0
                            data.chapterPos = pos
                            // openActivity passes no extras, so the reader gets the chosen chapter
                            // through this bus post and not through the intent.
                            LiveEventBus.get(SearchRuleData::class.java).post(data)
                            openActivity<ComicReadActivity>()
                    }else{
                        toast("")
                    }
                }

            }
            chapterLayout.throttleClick {
             // The popup slides in from the left. Its callback receives the picked chapter index
             // and follows the same post-then-open order as a list tap.
             val pop=   XPopup.Builder(activity)
                     .popupPosition(PopupPosition.Left)
                    .asCustom(ChapterPopup(activity, data) { position ->
                        // Switching to another chapter starts it from its first page
                        if (data.chapterPos != position) {
                            data.apply {
                                chapterPos = position
                                pagePos = 0
                            }
                        }
                        LiveEventBus.get(SearchRuleData::class.java).post(data)
                        openActivity<ComicReadActivity>()
                    })
                 pop.show()
            }
            shelfButton.throttleClick {
                if (data.chapters.isNotEmpty()){
                    LiveEventBus.get(SearchRuleData::class.java).post(data)
                    openActivity<ComicReadActivity>()
                }else{
                    toast("")
                }
            }
            addShelfText.throttleClick {
                // A positive id marks the comic as shelved. Removing it resets id to 0 so the next
                // tap saves again, and saving stores the id the repository returns.
                if (data.id > 0) {
                    ObjectBoxRepository.removeSearchRule(data)
                    data.id=0L
                 addShelfText.text=""
                } else {
                    data.id= ObjectBoxRepository.saveSearchRule(data)
                    addShelfText.text=""
                }
            }
        }
    }

    override fun initData() {
        // Tied to this activity's lifecycle. Emptiness is read from the emitted value, while the
        // list is filled from data.chapters, the object passed to getChapter in onResume.
        ruleViewModel.comicData.observe(activity) {
            binding.apply {
                setSearchRuleData(data)
                if (it.chapters.isEmpty()) {
                    stateComic.showEmpty()
                } else {
                    stateComic.showContent()
                    chapters = data.chapters
                    recyclerComic.models = chapters
                    // Shows the chapter count as the latest chapter, for example "42" for 42
                    // chapters.
                    setLatestChapter("${chapters.size}")
                    // Brings the saved chapter into view. It also runs when a later emission
                    // arrives.
                    recyclerComic.scrollToPosition(data.chapterPos)
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // Restore reading progress from the stored shelf entry
            val searchRuleData= ObjectBoxRepository.findSearchRuleByUrl(data.detailsUrl)
            if (searchRuleData!=null) {
                // A stored entry with a negative pagePos is skipped, so `data` keeps its current
                // progress and shelf state.
                if (searchRuleData.pagePos>=0) {
                    data.id = searchRuleData.id
                    data.chapterPos=searchRuleData.chapterPos
                    data.pagePos=searchRuleData.pagePos
                    data.intro=searchRuleData.intro
                    setShelfStatus("")
                    addShelfText.text=""

                }
            }else{
                setShelfStatus("")
                addShelfText.text=""
            }
            // onResume also runs on return from the reader. This check stops chapters from being
            // fetched again once they are loaded.
            if (chapters.isEmpty()){
               // If no rule matches sourceName, nothing is requested and the state view is left
               // unchanged.
               ObjectBoxRepository.findRuleByTitle(data.sourceName)?.apply {
                    stateComic.showLoading()
                    ruleViewModel.getChapter(this, data)
                }
            }

        }
    }
}
