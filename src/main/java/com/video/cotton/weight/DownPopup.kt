/*
 * A bottom sheet that lets the user pick a playback source and start episode downloads for the
 * detail held by a DetailsViewModel. onCreate binds the layout, builds a horizontal source tab
 * list and an episode grid, then observes VideoDownloader.liveTasks. Each episode's downImgId
 * marks its state: R.mipmap.down for states 0–2, R.mipmap.down_finish for 7, and -1 otherwise.
 * refreshDownStates fills these from ObjectBoxRepository records, and the observer updates single
 * rows as tasks change. selectedSource is shared by the tabs, grid clicks, refresh and observer,
 * so switching tabs changes which episode list all later steps read.
 */
package com.video.cotton.weight

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.scopeLife
import androidx.recyclerview.widget.RecyclerView
import com.core.engine.support.throttleClick
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.newTask
import com.drake.tooltip.dialog.BubbleDialog
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.bean.Player
import com.video.cotton.bean.SeriesData
import com.video.cotton.databinding.DownPopupBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.VideoDownloader
import com.video.cotton.ui.DetailsViewModel
import com.video.cotton.ui.DownListActivity
import kotlinx.coroutines.delay

/**
 * callback receives the tapped episode position, or 0 from the download-all button, and the popup
 * dismisses itself right after calling it; it is used only when
 * AppConfig.shouldSkipDownloadTimer() returns false.
 */
class DownPopup(
    context: Context,
    detailsViewModel: DetailsViewModel,
    private val callback: (position: Int) -> Unit
) : BottomPopupView(context) {

    private val viewModel = detailsViewModel
    private val bubbleDialog: BubbleDialog by lazy { BubbleDialog(context, "") }
    /**
     * Starts at the detail's current source; the tabs, grid and observer all index players with
     * it, and the refresh and observer steps bail out when it is out of range.
     */
    private var selectedSource: Int = viewModel.detail.sourceIndex
    /**
     * Keeps onCreate from adding a second observer on liveTasks if it runs again for this
     * instance.
     */
    private var observerRegistered = false

    override fun onCreate() {
        super.onCreate()
        val binding = DownPopupBinding.bind(popupImplView)

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onRightClick(titleBar: TitleBar?) = dismiss()
        })

        initSourceList(binding)
        setupSeriesList(binding)

        if (!observerRegistered) {
            registerDownloadObserver(binding)
            observerRegistered = true
        }

        // With the timer skipped, a non-cancelable bubble dialog blocks input while addAllDownload
        // runs for selectedSource in the popup's lifecycle scope; its completion lambda closes
        // both the dialog and the popup.
        binding.downText.throttleClick {
            if (AppConfig.shouldSkipDownloadTimer()) {
                bubbleDialog.setCancelable(false)
                bubbleDialog.setCanceledOnTouchOutside(false)
                bubbleDialog.show()
                this@DownPopup.scopeLife {
                    viewModel.addAllDownload(selectedSource) {
                        bubbleDialog.dismiss()
                        dismiss()
                    }
                }
            } else {
                this@DownPopup.callback.invoke(0)
                this@DownPopup.dismiss()
            }
        }
        binding.lookDownText.throttleClick {
            val intent = Intent(context, DownListActivity::class.java)
            // Starting an activity from a non-Activity context needs a new task flag, so newTask
            // is applied first.
            if (context !is Activity) intent.newTask()
            context.startActivity(intent)
        }
    }

    override fun getImplLayoutId() = R.layout.down_popup

    /**
     * Caps the sheet at 60% of the app height, e.g. 2000 px gives 1200 px.
     */
    override fun getMaxHeight() = (XPopupUtils.getAppHeight(context) * 0.6).toInt()

    // ==================== Source Tab List (RecyclerView) ====================

    private fun initSourceList(binding: DownPopupBinding) {
        val sources = viewModel.detail.players
        // With no sources the tab strip is hidden, and refreshDownStates later returns early, so
        // the grid gets no models.
        if (sources.isEmpty()) {
            binding.sourceList.visibility = GONE
            return
        }
        binding.sourceList.visibility = VISIBLE

        binding.sourceList.linear(RecyclerView.HORIZONTAL).setup {
            addType<Player>(R.layout.item_source_tab)

            onBind {
                val item = getModel<Player>()
                // The highlight is recomputed on every bind from selectedSource, which is why a
                // tab change redraws the whole list.
                val isSelected = modelPosition == selectedSource
                val tv = itemView.findViewById<TextView>(R.id.tv_source_name)
                if (tv != null) {
                    tv.setTextColor(
                        if (isSelected) tv.context.getColor(R.color.color_theme)
                        else tv.context.getColor(R.color.color_666)
                    )
                    tv.background = if (isSelected)
                        tv.context.getDrawable(R.drawable.bg_source_selected)
                    else
                        tv.context.getDrawable(R.drawable.bg_source_normal)
                }
            }

            R.id.tv_source_name.onClick {
                // Tapping the current tab does nothing; otherwise the tabs redraw and the grid is
                // rebuilt from the new source's episodes.
                if (selectedSource != modelPosition) {
                    selectedSource = modelPosition
                    notifyDataSetChanged()
                    refreshDownStates(binding)
                }
            }
        }.models = sources
    }

    // ==================== Series Grid List ====================

    private fun setupSeriesList(binding: DownPopupBinding) {
        // Two columns when type_name is empty, five otherwise.
        val spanCount = if (viewModel.detail.type_name == "") 2 else 5
        binding.seriesList.grid(spanCount).divider {
            setDivider(15, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<SeriesData>(R.layout.item_series_popup)
            R.id.fr_series.onClick {
                // The current icon picks the action: downloading removes the download at that
                // position, finished only shows a toast, and any other state starts a download,
                // either through addDownload with selectedSource or through callback.
                when (getModel<SeriesData>().downImgId) {
                    R.mipmap.down -> {
                        com.drake.tooltip.toast("")
                        viewModel.removeDownload(modelPosition)
                    }

                    R.mipmap.down_finish -> {
                        com.drake.tooltip.toast("")
                    }

                    else -> {
                        if (AppConfig.shouldSkipDownloadTimer()) {
                            viewModel.scopeLife {
                                viewModel.addDownload(modelPosition, selectedSource)
                                com.drake.tooltip.toast("")
                            }
                        } else {
                            this@DownPopup.callback.invoke(modelPosition)
                            this@DownPopup.dismiss()
                        }
                    }
                }
            }
        }

        // The grid gets its models first; the scroll to the playing seriesIndex runs after a 50 ms
        // pause.
        refreshDownStates(binding)
        viewModel.scopeLife {
            delay(50)
            binding.seriesList.scrollToPosition(viewModel.videoData.seriesIndex)
        }
    }

    // ==================== Download State Refresh ====================

    private fun refreshDownStates(binding: DownPopupBinding) {
        val sources = viewModel.detail.players
        // An empty or out-of-range selection leaves the grid's current models untouched.
        if (sources.isEmpty() || selectedSource >= sources.size) return

        val player = sources[selectedSource]
        for ((index, data) in player.datas.withIndex()) {
            // Each episode is matched to a stored record by detail id and episode index; a missing
            // record, or any state other than 0–2 or 7, gives -1.
            val video = ObjectBoxRepository.findDownVideo(viewModel.detail.id.toString(), index)
            if (video != null) {
                when (video.downState) {
                    0, 1, 2 -> data.downImgId = R.mipmap.down

                    7 -> data.downImgId = R.mipmap.down_finish

                    else -> data.downImgId = -1
                }
                if (video == null) {
                    data.downImgId = -1
                }
            } else {
                data.downImgId = -1
            }
        }
        // Reassigning models rebinds the whole grid so every new icon shows.
        binding.seriesList.models = player.datas
    }

    // ==================== Download State Observer ====================

    private fun registerDownloadObserver(binding: DownPopupBinding) {
        // Registers only when the context is a LifecycleOwner, and the observer lives as long as
        // that owner rather than the popup.
        val owner = context as? androidx.lifecycle.LifecycleOwner ?: return
        VideoDownloader.liveTasks.observe(owner) { task ->
            if (task.videoId != viewModel.detail.id.toString()) return@observe
            val sources = viewModel.detail.players
            // Task positions are applied to the currently selected source's episode list; events
            // for other videos or positions past its end are dropped.
            if (selectedSource >= sources.size) return@observe
            val player = sources[selectedSource]
            val pos = task.seriesPos
            if (pos >= player.datas.size) return@observe
            when (task.downState) {
                0, 1, 2 ->
                    player.datas[pos].downImgId = R.mipmap.down
                // States 4–6 clear the icon, so a tap starts a download again; unlisted states
                // leave the icon as is, but the row is still refreshed.
                4, 5, 6 ->
                    player.datas[pos].downImgId = -1
                7 ->
                    player.datas[pos].downImgId = R.mipmap.down_finish
                else -> {}
            }
            // Only the changed row is rebound.
            binding.seriesList.bindingAdapter.notifyItemChanged(pos)
        }
    }
}
