/*
 * Shows the channel list of one live entry and opens playback for a tapped channel. The entry is
 * chosen by videoId from the fragment arguments. initData waits for LiveViewModel's liveData,
 * picks the matching entry and feeds its tvlist into the refresh layout, whose list initView binds
 * to live_item rows. A tap pauses and releases every managed player, then starts PlayActivity with
 * the id, the tapped row's position and its name.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.core.engine.base.EngineLazyFragment
import com.core.engine.support.ViewModelUtils
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtras
import com.video.cotton.R
import com.video.cotton.bean.LiveBean
import com.video.cotton.databinding.FragmentLiveBinding
import com.video.cotton.ui.LiveViewModel
import com.video.cotton.ui.PlayActivity

class LiveFragment : EngineLazyFragment<FragmentLiveBinding>(R.layout.fragment_live) {

    /**
     * Read from the fragment arguments, and 0 when absent.
     */
    private val videoId: Int by bundle(0)

    private val liveViewModel by lazy { ViewModelUtils.getViewModel(this, LiveViewModel::class.java) }
    override fun initView() {
        binding.recyclerView.linear().setup {
            addType<LiveBean.LiveDataItem.Tvlist>(R.layout.live_item)
            onClick(R.id.item) {
                val model = getModel<LiveBean.LiveDataItem.Tvlist>()
                // seriesPos is the tapped row's position in the list; for example, the third
                // channel sends 2.
                val params = arrayOf<Pair<String, Any?>>(
                    "videoId" to videoId.toString(),
                    "seriesPos" to modelPosition,
                    "title" to model.tvname
                )
                val playerManager = VideoPlayerManager.getInstance()
                // Existing players are paused and released first, so none of them keep playing
                // once PlayActivity opens.
                playerManager.pauseAll()
                playerManager.releaseAll()
                BaseVideoView.keepPlaying = false
                // Without a context an empty intent is started
                val context = this@LiveFragment.context
                val intent = if (context != null) {
                    Intent(context, PlayActivity::class.java).apply {
                        if (params.isNotEmpty()) putExtras(*params)
                    }
                } else {
                    Intent()
                }
                this@LiveFragment.startActivity(intent)
            }
        }
    }

    override fun initData() {
        liveViewModel.liveData.observe(this@LiveFragment) {
            if (it.isEmpty()) return@observe
            // first throws NoSuchElementException when no entry's vod_id equals videoId.
            it.first { it.vod_id == videoId }.let {
                // The refresh handler is registered before autoRefresh fires it, and each new
                // liveData value registers it again and refreshes.
                binding.refreshLayout.onRefresh {
                    scope {
                        // The trailing lambda returns false, marking the channel list as the only
                        // page.
                        addData(it.tvlist) { false }
                    }
                }.autoRefresh()
            }
        }
    }
}
