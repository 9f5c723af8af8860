/*
 * Shows three live-channel cards. A throttled tap on any card pauses and releases every player
 * held by VideoPlayerManager, clears BaseVideoView.keepPlaying and opens PlayActivity with that
 * card's channel id and title as extras.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.core.engine.support.throttleClick
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.serialize.intent.putExtras
import com.video.cotton.R
import com.video.cotton.databinding.FragmentFindBinding
import com.video.cotton.ui.PlayActivity

/**
 * 文件作用：直播频道入口页。
 * 主要逻辑：展示直播分类卡片，点击后进入播放页。
 */
class FindFragment : com.core.engine.base.EngineLazyFragment<FragmentFindBinding>(R.layout.fragment_find) {
    /**
     * The id is sent as the videoId extra and the title as the title extra.
     */
    data class Channel(val id: String, val title: String)

    /**
     * 功能：初始化当前页面的视图与交互。
     * 主要逻辑：设置标题栏并绑定各直播卡片的点击事件。
     */
    override fun initView() {
        // 设置标题栏
        setTitleBar(binding.rankBar)
        binding.cardCctv.throttleClick {
            openChannel(Channel("70211", "央视直播"))
        }
        binding.cardSatellite.throttleClick {
            openChannel(Channel("70212", "卫视直播"))
        }
        binding.cardYoung.throttleClick {
            openChannel(Channel("70213", "青少直播"))
        }
    }

    /**
     * 功能：打开直播频道播放页。
     * 主要逻辑：重置播放器状态后携带频道参数启动 PlayActivity。
     */
    private fun openChannel(channel: Channel) {
        val params = arrayOf("videoId" to channel.id, "title" to channel.title)
        val manager = VideoPlayerManager.getInstance()
        manager.pauseAll()
        manager.releaseAll()
        BaseVideoView.keepPlaying = false
        // Without an attached context, an empty Intent is started instead, and it carries no
        // channel extras.
        startActivity(context?.let { context -> Intent(context, PlayActivity::class.java).also { intent -> intent.putExtras(*params) } } ?: Intent())
    }
}
