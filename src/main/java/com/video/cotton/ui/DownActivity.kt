/*
 * Shows the downloaded and downloading episodes of one video in a list, with an edit mode for
 * selecting and deleting items. Each refresh reads the task list from VideoDownloader and keeps
 * only the entries whose videoId matches the one passed to the screen. The title bar buttons and a
 * long press switch edit mode through the adapter's toggle. Leaving edit mode hides the bottom bar
 * and clears all checks. Outside edit mode, a tap pauses, resumes or plays an item, depending on
 * its download state.
 */
package com.video.cotton.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.databinding.ActivityDownBinding
import com.video.cotton.model.VideoDownloader

class DownActivity : EngineActivity<ActivityDownBinding>(R.layout.activity_down) {

    /**
     * Read from the launching intent's extras and used only to filter the task list in initData.
     */
    private var videoId: String by bundle("")

    private val mBottomInAnim: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in) }
    private val mBottomOutAnim: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out) }
    private val bubbleDialog: BubbleDialog by lazy { BubbleDialog(appCompatActivity, "") }

    override fun initView() {
        binding.apply {
            titleBar.title = ""
            setTitleBar(titleBar)
            titleBar.setOnTitleBarListener(TitleBarListener())

            setupDownRecyclerView()

            // The button's label stands in for the selection state: onChecked shows the cancel
            // label once everything is checked, so a tap either checks all items or clears them.
            collectSel.throttleClick {
                val selText = resources.getString(R.string.video_sel_all)
                val shelfAdapter = recordRecycler.bindingAdapter
                if (collectSel.text == selText) {
                    shelfAdapter.checkedAll()
                } else {
                    shelfAdapter.checkedAll(false)
                }
            }
            collectDel.throttleClick {
                val shelfAdapter = recordRecycler.bindingAdapter
                if (shelfAdapter.checkedCount == 0) {
                    toast("")
                    return@throttleClick
                }

                // The checked models are captured before toggle, because leaving edit mode runs
                // checkedAll(false) in onToggle and would empty the selection.
                val delEntity = shelfAdapter.getCheckedModels<DBDownVideo>()
                shelfAdapter.toggle()

                // The removal runs under the bubble dialog, and the list is then reloaded so the
                // removed tasks drop out.
                scopeDialog(bubbleDialog) {
                    VideoDownloader.removeTasks(delEntity as MutableList<DBDownVideo>)
                    recordRefresh.refresh()
                }
            }
        }
    }

    private fun setupDownRecyclerView() {
        binding.recordRecycler.linear().divider {
            setColorRes(com.czwhhg.apv.R.color.color_EEE)
        }.setup {
            addType<DBDownVideo>(R.layout.item_down)
            // Mirrors the adapter's check state into the model so the item layout can redraw it,
            // and then updates the select-all label and the delete count.
            onChecked { position, checked, allChecked ->
                getModel<DBDownVideo>(position).apply {
                    this.checked = checked
                    notifyChange()
                }
                binding.collectSel.text = if (allChecked) {
                    resources.getString(R.string.video_sel_cancel)
                } else {
                    resources.getString(R.string.video_sel_all)
                }
                binding.setDelCount(checkedCount)
            }
            // Each model's checkbox visibility follows edit mode. The title text, bottom bar and
            // selection reset run only on the call flagged isInit, not once per item.
            onToggle { itemPosition, isEdit, isInit ->
                getModel<DBDownVideo>(itemPosition).apply {
                    this.showCheck = isEdit
                    notifyChange()
                }

                if (isInit.not()) return@onToggle

                binding.titleBar.setRightTitle(
                    if (isEdit) {
                        resources.getString(R.string.cancel)
                    } else {
                        resources.getString(R.string.video_edit)
                    }
                )

                if (isEdit) {
                    binding.downBottom.visibility = View.VISIBLE
                    binding.downBottom.startAnimation(mBottomInAnim)
                } else {
                    binding.downBottom.visibility = View.GONE
                    binding.downBottom.startAnimation(mBottomOutAnim)
                }

                binding.setDelCount(checkedCount)
                // Only on leaving edit mode: this clears checks so the next edit session starts
                // with nothing selected.
                if (!toggleMode) {
                    checkedAll(false)
                }
            }
            // A long press switches edit mode and then checks the pressed row, so in the usual
            // case it enters edit mode with that item already selected.
            onLongClick(R.id.ll_item) {
                this@setup.toggle()
                this@setup.setChecked(bindingAdapterPosition, true)
            }
            onClick(R.id.ll_item) {
                val model = getModel<DBDownVideo>()
                // In edit mode a tap flips the row's check; otherwise the download state picks the
                // action, and states outside the listed groups do nothing.
                if (this@setup.toggleMode) {
                    this@setup.setChecked(bindingAdapterPosition, model.checked.not())
                } else {
                    when (model.downState) {
                        0, 1, 2 -> {
                            VideoDownloader.pauseTask(model)
                        }

                        3, 4, 5 -> {
                            VideoDownloader.scheduleTask(model)
                        }

                        // 播放已下载的本地文件
                        7 -> {
                            // Plays the local file rather than a remote URL.
                            this@DownActivity.openActivity<FullScreenActivity>(
                                "title" to model.title,
                                "seriesName" to model.seriesName,
                                "playerUrl" to model.localUrl,
                                "isShort" to model.isShort
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 基础请求静态数据库
     */
    override fun initData() {
        binding.apply {
            // The filtered tasks are sorted by seriesPos in ascending order, so episodes appear in
            // series order. An empty result shows the empty state, and any failure shows the error
            // state.
            recordRefresh.onRefresh {
                scope {
                    val data = VideoDownloader.allTasks.filter {
                        it.videoId == videoId
                    }.sortedBy {
                        it.seriesPos
                    }
                    if (data.isEmpty()) {
                        recordRefresh.showEmpty()
                    } else {
                        recordRecycler.models = data
                    }
                }.catch {
                    recordRefresh.showError()
                }
            }.showLoading()
        }
    }

    /**
     * 导航栏事件监听
     */
    private inner class TitleBarListener : OnTitleBarListener {
        /**
         * The back button first leaves edit mode and closes the screen only when not editing.
         */
        override fun onLeftClick(titleBar: TitleBar?) {
            val shelfAdapter = binding.recordRecycler.bindingAdapter
            if (shelfAdapter.toggleMode) {
                shelfAdapter.toggle()
            } else {
                finish()
            }
        }

        /**
         * The right button switches edit mode in both directions; onToggle updates its label to
         * match.
         */
        override fun onRightClick(titleBar: TitleBar?) {
            binding.recordRecycler.bindingAdapter.toggle()
        }
    }
}
