/*
 * Shows a side drawer listing the chapters of a SearchRuleData, with the current chapter marked.
 * Tapping the sort label flips the list between forward and reversed order. Tapping a row sends
 * that chapter's index in data.chapters to the callback, then closes the drawer.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import com.core.engine.support.throttleClick
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.bean.SearchRuleChapterData
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.databinding.ChapterPopupBinding
import com.video.cotton.databinding.ChapterPopupItemBinding

@SuppressLint("ViewConstructor")
class ChapterPopup(context: Context, private val data: SearchRuleData,private val callback: (Int) -> Unit) :
    DrawerPopupView(context) {
    /**
     * This is a local copy of data.chapters, so reversing it for display leaves the caller's list
     * in its original order.
     */
    private var chapters = mutableListOf<SearchRuleChapterData>()
    private var descending = false

    override fun onCreate() {
        super.onCreate()
        chapters.addAll(data.chapters)
        val binding = ChapterPopupBinding.bind(popupImplView)
        binding.sortName = "目录:${chapters.size}章"
        binding.tvSort.throttleClick {
            // 倒序操作
            binding.tvSort.text = if (descending) "正序" else "倒序"
            descending = !descending
            // asReversed gives a reversed view of the current list. The descending flag records
            // which order is shown, so positions can be mapped back to original indexes.
            chapters = chapters.asReversed()
            binding.recyclerChapter.models = chapters
        }

        binding.recyclerChapter.linear().setup {
            addType<SearchRuleChapterData>(R.layout.chapter_popup_item)
            onBind {
                val view = getBinding<ChapterPopupItemBinding>()
                // The row's display position is mapped back to its original index before
                // comparing, so the highlight stays on the same chapter in either order.
                view.tvChapterTitle.isSelected = data.chapterPos == originalPos(modelPosition)
            }
            onClick(R.id.item_chapter) {
                callback(originalPos(modelPosition))
                dismiss()
            }
        }.models = chapters

        // This runs during creation, when descending is still false, so chapterPos is a valid
        // display position here.
        binding.recyclerChapter.scrollToPosition(data.chapterPos)
    }

    /**
     * This converts a display position to an index in data.chapters. With 10 chapters shown
     * reversed, position 0 maps to 10 - 1 - 0 = 9.
     */
    private fun originalPos(pos: Int): Int = if (descending) chapters.size - 1 - pos else pos

    override fun getImplLayoutId(): Int {
        return R.layout.chapter_popup
    }

    override fun getPopupWidth(): Int {
        // The drawer takes 80% of the app width.
        return (XPopupUtils.getAppWidth(context) * .8).toInt()
    }
}
