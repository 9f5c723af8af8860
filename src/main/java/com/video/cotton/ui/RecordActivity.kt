/*
 * Shows the stored play records in a BRV list fed by the refresh layout, with an edit mode that
 * rides on the adapter's toggle state. Each time the screen resumes, showLoading runs the
 * onRefresh handler set in initData, which reloads the whole list from ObjectBoxRepository. In
 * edit mode the back button leaves edit mode instead of finishing. The bottom bar selects or
 * deletes, and a delete ends edit mode before it removes the records and reloads.
 */
package com.video.cotton.ui

import android.view.View
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.DBVideoData
import com.video.cotton.databinding.ActivityRecordBinding
import com.video.cotton.model.ObjectBoxRepository

/**
 * The play history (ObjectBox records): a tap plays the video on from its episode, the title bar's
 * right action switches to editing, where the checked records are deleted.
 */
class RecordActivity : EngineActivity<ActivityRecordBinding>(R.layout.activity_record) {

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                val adapter = binding.recordRecycler.bindingAdapter
                // While toggleMode is on, back only leaves edit mode, so it takes a second press
                // to finish the screen.
                if (adapter.toggleMode) adapter.toggle() else finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // An empty list has nothing to edit, so the right action does nothing then.
                if (binding.recordRecycler.bindingAdapter.modelCount > 0) {
                    binding.recordRecycler.bindingAdapter.toggle()
                }
            }
        })
        binding.recordRecycler.linear().divider {
            setColorRes(com.czwhhg.apv.R.color.color_EEE)
        }.setup {
            addType<DBVideoData>(R.layout.item_record)
            onBind {
                itemView.setOnClickListener {
                    val model = getModel<DBVideoData>()
                    if (toggleMode) {
                        // In edit mode a tap flips the row's check, and onChecked below writes the
                        // new state back into the model.
                        setChecked(modelPosition, !model.checked)
                    } else {
                        // seriesPos carries the record's episode index, so the player starts at
                        // that episode instead of leaving the choice to the play record.
                        openActivity<PlayActivity>(
                            "videoId" to model.videoId,
                            "title" to model.title,
                            "seriesPos" to model.seriesIndex
                        )
                    }
                }
            }
            onChecked { position, checked, allChecked ->
                getModel<DBVideoData>(position).checked = checked
                binding.collectSel.text = resources.getString(
                    if (allChecked) R.string.video_sel_cancel else R.string.video_sel_all
                )
            }
            // onToggle runs once per model, and end is true only on the last call, so the bar and
            // title change once per toggle.
            onToggle { position, toggleMode, end ->
                getModel<DBVideoData>(position).showCheck = toggleMode
                if (end) {
                    binding.downBom.visibility = if (toggleMode) View.VISIBLE else View.GONE
                    binding.titleBar.setRightTitle(
                        if (toggleMode) resources.getString(R.string.cancel) else resources.getString(R.string.video_edit)
                    )
                    // Leaving edit mode clears every check, so the next edit starts with nothing
                    // selected.
                    if (!toggleMode) checkedAll(false)
                }
            }
        }
        binding.collectSel.throttleClick {
            val adapter = binding.recordRecycler.bindingAdapter
            // Checks all rows unless every row is already checked, in which case it clears them
            // all; onChecked's allChecked then sets the button label.
            adapter.checkedAll(adapter.checkedCount < adapter.modelCount)
        }
        binding.collectDel.throttleClick {
            val adapter = binding.recordRecycler.bindingAdapter
            if (adapter.checkedCount == 0) {
                toast("")
            } else {
                // The checked models are collected before toggle(), because leaving edit mode
                // unchecks them all.
                val deleteList = adapter.getCheckedModels<DBVideoData>()
                adapter.toggle()
                deleteList.forEach { ObjectBoxRepository.removeVideo(it) }
                // The reload from storage drops the removed records from the list.
                binding.recordRefresh.refresh()
            }
        }
    }

    override fun initData() {
        binding.recordRefresh.onRefresh {
            scope {
                // hasMore returns false, so all records arrive as a single page.
                addData(ObjectBoxRepository.listRecordedVideos(), hasMore = { false })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // showLoading runs the onRefresh handler, so the list reloads on every return to this
        // screen, for example after playing a video.
        binding.recordRefresh.showLoading()
    }
}
