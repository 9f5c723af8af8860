/*
 * Lists download tasks grouped into one row per series, and lets the user enter an edit mode to
 * select and delete whole groups. Data flows from VideoDownloader.allTasks through groupVideos
 * into the recycler models, inside a refresh block that getDownData installs. onResume reruns that
 * block, and so does any observed task reaching state 7. The adapter's toggle mode is the shared
 * state: the title-bar buttons, long clicks and the delete action all flip it. onToggle then
 * copies it into each row's checkbox, the right title and the bottom bar, while onChecked keeps
 * the selection count and the select-all label in step.
 */
package com.video.cotton.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.VideoGroup
import com.video.cotton.databinding.ActivityDownBinding
import com.video.cotton.model.VideoDownloader

class DownListActivity : EngineActivity<ActivityDownBinding>(R.layout.activity_down) {

    private val mBottomInAnim: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in) }
    private val mBottomOutAnim: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out) }
    /**
     * Shown as a blocking dialog while the selected tasks are removed.
     */
    private val bubbleDialog: BubbleDialog by lazy { BubbleDialog(appCompatActivity, "") }


    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                val adapter = binding.recordRecycler.bindingAdapter
                // In edit mode the back button only leaves edit mode, and the screen closes only
                // when not editing.
                if (adapter.toggleMode) {
                    adapter.toggle()
                } else {
                    finish()
                }
            }

            override fun onRightClick(titleBar: TitleBar?) {
                binding.recordRecycler.bindingAdapter.toggle()
            }
        })
        binding.recordRecycler.linear().divider {
            setColorRes(com.czwhhg.apv.R.color.color_EEE)
        }.setup {
            addType<VideoGroup>(R.layout.item_video_group)

            // Runs for each changed row. The label switches to cancel only when every row is
            // checked, and the select-all button reads that label back.
            onChecked { position, checked, allChecked ->
                val model = getModel<VideoGroup>(position)
                model.checked = checked
                model.notifyChange()

                binding.collectSel.text = if (allChecked) {
                    resources.getString(R.string.video_sel_cancel)
                } else {
                    resources.getString(R.string.video_sel_all)
                }
                binding.delCount = checkedCount
            }

            onToggle { position, toggleMode, end ->
                val model = getModel<VideoGroup>(position)
                model.showCheck = toggleMode
                model.notifyChange()
                // end is true only on the last row's callback, so the title, bottom bar and count
                // update once per toggle rather than once per row.
                if (end) {
                    binding.titleBar.setRightTitle(if (toggleMode) resources.getString(R.string.cancel) else resources.getString(R.string.video_edit))
                    if (toggleMode) {
                        binding.downBottom.visibility = View.VISIBLE
                        binding.downBottom.startAnimation(mBottomInAnim)
                    } else {
                        binding.downBottom.visibility = View.GONE
                        binding.downBottom.startAnimation(mBottomOutAnim)
                    }
                    binding.delCount = checkedCount
                    // Leaving edit mode clears every selection, so the next edit session starts
                    // empty.
                    if (!toggleMode) checkedAll(false)
                }
            }

            R.id.ll_group_item.onLongClick {
                // 长按触发编辑模式，并选中当前项
                this@setup.toggle()
                // bindingAdapterPosition is the long-pressed row, so entering edit mode preselects
                // it.
                this@setup.setChecked(bindingAdapterPosition, true)
            }

            R.id.ll_group_item.onClick {
                val model = getModel<VideoGroup>()
                if (this@setup.toggleMode) {
                    this@setup.setChecked(bindingAdapterPosition, !model.checked)
                } else {
                    openActivity<DownActivity>("videoId" to model.videoId)
                }
            }
        }
        binding.collectSel.throttleClick {
            val selStr = resources.getString(R.string.video_sel_all)
            val adapter = binding.recordRecycler.bindingAdapter
            // Decides by the current label rather than a flag, so it depends on onChecked keeping
            // the label in sync.
            if (binding.collectSel.text == selStr) {
                adapter.checkedAll()
            } else {
                adapter.checkedAll(false)
            }
        }
        binding.collectDel.throttleClick {
            val bindingAdapter = binding.recordRecycler.bindingAdapter
            if (bindingAdapter.checkedCount == 0) {
                toast("")
            } else {
                // Checked models are captured before toggle(), because leaving edit mode unchecks
                // every row.
                val list = bindingAdapter.getCheckedModels<VideoGroup>()
                bindingAdapter.toggle()
                this@DownListActivity.scopeDialog(bubbleDialog) {
                    val videos = mutableListOf<DBDownVideo>()
                    list.forEach { group ->
                        videos.addAll(group.videos)
                    }
                    VideoDownloader.removeTasks(videos)
                    // Reruns the refresh block last installed by getDownData, regrouping the
                    // remaining tasks.
                    binding.recordRefresh.refresh()
                }
            }
        }
        val live = VideoDownloader.liveTasks
        live.observe(this, Observer {
            // Only this state triggers a reload; other task updates leave the list as it is.
            if (it.downState == 7) {
                getDownData()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        getDownData()
    }

    private fun getDownData() {
        // The block is reinstalled on every call and then run at once. Any exception thrown while
        // loading or grouping shows the error page.
        binding.recordRefresh.onRefresh {
            scope {
                val list = groupVideos(VideoDownloader.allTasks)
                if (list.isEmpty()) {
                    binding.recordRefresh.showEmpty()
                } else {
                    binding.recordRecycler.models = list
                }
            }.catch {
                binding.recordRefresh.showError()
            }
        }.refresh()
    }

    /** 按 videoId / title 将分集视频聚合成合集，并按下载状态生成汇总信息 */
    private fun groupVideos(list: List<DBDownVideo>): List<VideoGroup> {
        val map = LinkedHashMap<String, MutableList<DBDownVideo>>()
        for (video in list) {
            // Videos with an empty videoId fall back to their title, so two episodes with videoId
            // "" and title "A" form one group keyed "A".
            val key = video.videoId.ifEmpty { video.title }
            map.getOrPut(key) { mutableListOf() }.add(video)
        }
        // LinkedHashMap keeps groups in first-seen order, and the later stable sort preserves that
        // order among groups of equal rank.
        return map.map { (key, videos) ->
            val sorted = videos.sortedBy { it.seriesPos }
            // Each entry holds at least one video, so first() cannot fail. After sorting by
            // seriesPos it is the lowest-numbered episode: positions 3, 1, 2 give the title and
            // picture of position 1.
            val first = sorted.first()
            VideoGroup(
                key,
                first.title,
                first.seriesName,
                first.pic,
                videos.size,
                sorted.count { it.downState in listOf(0, 1, 2) },
                sorted.count { it.downState == 7 },
                sorted,
                first.isShort
            )
        }.sortedByDescending { group ->
            // 按 downloadedCount > 0、completedCount > 0、其余 的顺序排列
            when {
                // Rank 3 comes first in descending order, so a group where both counts are
                // positive still ranks 3.
                group.downloadedCount > 0 -> 3
                group.completedCount > 0 -> 2
                else -> 1
            }
        }
    }

}
