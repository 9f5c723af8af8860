/*
 * Builds the bookshelf list and its edit mode on a BRV adapter and reloads it from
 * ObjectBoxRepository whenever the screen resumes. onResume sets the refresh handler and calls
 * showLoading, which runs the handler, and the handler also updates the shelf count. The edit text
 * toggles edit mode, and checks are mirrored into each DBBook with notifyChange. The delete text
 * removes the checked books and reloads with autoRefresh. Outside edit mode, a tap posts the book
 * to the bus and opens the reader, but only when the ad check allows it.
 */
package com.video.cotton.ui.novel

import android.view.View
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.core.video.help.VideoPrefs
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.R
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.databinding.ActivityNovelBinding
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.novel.read.NovelReadActivity

/**
 * The bookshelf: the stored books, newest read first. A tap opens the book in the reader (behind
 * the same unlock as the details screen); edit mode checks books and removes them with their
 * chapters.
 */
class NovelActivity : EngineActivity<ActivityNovelBinding>(R.layout.activity_novel) {

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        // The count stays 0 until the first load sets it.
        binding.setCollectCount(0)
        binding.recyclerView.linear().divider {
            setDivider(10, true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<DBBook>(R.layout.novel_item)
            onBind {
                itemView.setOnClickListener {
                    val book = getModel<DBBook>()
                    if (toggleMode) {
                        // bindingAdapterPosition is the row's current position in the adapter,
                        // which is the position setChecked expects.
                        setChecked(bindingAdapterPosition, !book.checked)
                    } else {
                        openBook(book)
                    }
                }
            }
            onChecked { position: Int, checked: Boolean, _: Boolean ->
                getModel<DBBook>(position).run {
                    this.checked = checked
                    // notifyChange refreshes the row's bound views so the check mark shows the new
                    // state.
                    notifyChange()
                }
                binding.setDelCount(checkedCount)
            }
            // isAdapter is true on the last of the per-model calls, so the buttons change once per
            // toggle.
            onToggle { pos: Int, edit: Boolean, isAdapter: Boolean ->
                getModel<DBBook>(pos).run {
                    this.showCheck = edit
                    notifyChange()
                }
                if (isAdapter) {
                    binding.editText.text =
                        if (edit) resources.getString(R.string.cancel) else resources.getString(R.string.video_edit)
                    binding.delCountText.visibility = if (edit) View.VISIBLE else View.GONE
                    binding.setDelCount(checkedCount)
                    // Leaving edit mode unchecks every book, and onChecked then brings the delete
                    // count back to 0.
                    if (!toggleMode) checkedAll(false)
                }
            }
        }
        binding.delCountText.throttleClick {
            val adapter = binding.recyclerView.bindingAdapter
            if (adapter.checkedCount == 0) {
                toast("")
            } else {
                // The checked books are collected before toggle(), because leaving edit mode
                // clears every check.
                val deleteList = adapter.getCheckedModels<DBBook>()
                adapter.toggle()
                deleteList.forEach { ObjectBoxRepository.removeBook(it.bookId) }
                // autoRefresh reloads the shelf, which updates both the list and the count.
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.editText.throttleClick {
            // With no books there is nothing to edit, so a toast shows instead.
            if (binding.recyclerView.bindingAdapter.modelCount == 0) {
                toast("")
            } else {
                binding.recyclerView.bindingAdapter.toggle()
            }
        }
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.apply {
            // The handler is set again on every resume, replacing the previous one, and
            // showLoading then runs it.
            onRefresh {
                scope {
                    val books = ObjectBoxRepository.listBooks()
                    binding.setCollectCount(books.size)
                    // The lambda returns false, so the whole shelf loads as one page.
                    addData(books) { false }
                }
            }
        }.showLoading()
    }

    private fun openBook(book: DBBook) {
        // The reader opens only when shouldShowAd returns true; otherwise a toast shows.
        if (VideoPrefs.AdConfig.shouldShowAd()) {
            // The book reaches the reader through the event bus and is posted before the reader is
            // opened.
            LiveEventBus.get(DBBook::class.java).post(book)
            openActivity<NovelReadActivity>()
        } else {
            toast("")
        }
    }
}
