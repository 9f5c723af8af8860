/*
 * Keeps the reading position in the activity's copy of data. The sticky bus event sets data and
 * requests the chapter's images, and the contentComicData observer fills the list and jumps to the
 * saved page. Scrolling and the seek bar both report the current page through showPage. The bar
 * and the list stay in step: a drag by the user scrolls the list, and scrolling sets the bar,
 * while the fromUser check keeps this from looping. onPause writes data, including its page, back
 * to storage for a stored comic.
 */
package com.video.cotton.ui.comic

import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.core.engine.base.EngineActivity
import com.core.engine.support.activityViewModel
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.R
import com.video.cotton.bean.ComicChapter
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.databinding.ActivityReadComicBinding
import com.video.cotton.databinding.ComicContentItemBinding
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.game.SearchRuleViewModel

/**
 * Reads one chapter of a comic: the sticky SearchRuleData says which (chapterPos) and where
 * (pagePos); the chapter's images come from SearchRuleViewModel.getComicContent. The position is
 * kept in the data and, for a comic on the shelf, stored where ComicDetailsActivity reads it back.
 */
class ComicReadActivity : EngineActivity<ActivityReadComicBinding>(R.layout.activity_read_comic) {

    private val ruleViewModel: SearchRuleViewModel by lazy {
        activityViewModel(SearchRuleViewModel::class.java)
    }

    /**
     * Replaced by the sticky event in initData and updated by showPage afterwards.
     */
    private var data = SearchRuleData()

    override fun initView() {
        setTitleBar(binding.comicBar)
        binding.comicBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.recyclerComic.linear().setup {
            addType<ComicChapter>(R.layout.comic_content_item)
            onBind {
                Glide.with(context).load(getModel<ComicChapter>().img)
                    .into(getBinding<ComicContentItemBinding>().ivComic)
            }
        }
        binding.recyclerComic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // findFirstVisibleItemPosition returns -1 when no item is laid out, for example
                // before the images arrive, so that case is skipped.
                val position = manager.findFirstVisibleItemPosition()
                if (position >= 0) showPage(position)
            }
        })
        binding.seekComic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user scroll the list; progress set by showPage comes with
                // fromUser false and does not scroll back.
                if (fromUser) binding.recyclerComic.scrollToPosition(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun initData() {
        // observeSticky also delivers the last event posted before this screen opened, and that
        // event is how the reader receives its comic.
        LiveEventBus.get(SearchRuleData::class.java).observeSticky(this, Observer { ruleData ->
            data = ruleData
            // A chapter index out of range falls back to the first chapter; with no chapters at
            // all, getOrNull gives null and nothing loads.
            if (data.chapterPos !in data.chapters.indices) data.chapterPos = 0
            data.chapters.getOrNull(data.chapterPos)?.let {
                binding.comicBar.title = it.chapterTitle
                ruleViewModel.getComicContent(it)
            }
        })
        ruleViewModel.contentComicData.observe(this) { chapter ->
            binding.comicBar.title = chapter.chapterTitle
            binding.recyclerComic.models = chapter.picList
            // max is the last page index, so progress maps one to one onto list positions; an
            // empty chapter gives 0 rather than -1.
            binding.seekComic.max = (chapter.picList.size - 1).coerceAtLeast(0)
            // The saved page is clamped to this chapter, so pagePos 12 with 8 pictures opens on
            // index 7.
            val page = data.pagePos.coerceIn(0, (chapter.picList.size - 1).coerceAtLeast(0))
            binding.recyclerComic.scrollToPosition(page)
            showPage(page)
        }
    }

    private fun showPage(position: Int) {
        // pagePos updated here is the value onPause stores.
        data.pagePos = position
        val size = binding.recyclerComic.adapter?.itemCount ?: 0
        binding.seekComic.progress = position
        // Pages are shown one-based, so position 0 of 8 reads "1/8".
        binding.tvComicPro.text = "${position + 1}/$size"
    }

    override fun onPause() {
        super.onPause()
        // A comic on the shelf keeps its chapter and page for ComicDetailsActivity to resume from.
        if (data.id > 0) {
            data.time = System.currentTimeMillis()
            ObjectBoxRepository.saveSearchRule(data)
        }
    }
}
