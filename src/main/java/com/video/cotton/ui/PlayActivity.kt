package com.video.cotton.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.core.engine.support.CryptoUtils
import com.core.engine.support.ViewModelUtils
import com.core.video.bean.SendDanmuBean
import com.core.video.help.VideoPrefs
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videocontroller.VideoControlListener
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtras
import com.drake.serialize.intent.withArguments
import com.drake.tooltip.toast
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.base.BaseAndroidOPiPActivity
import com.video.cotton.bean.SearchContentData
import com.video.cotton.databinding.ActivityPlayBinding
import com.video.cotton.fragment.DetailsFragment
import com.video.cotton.model.AppConfig
import com.video.cotton.weight.SourcePopup
import com.video.cotton.weight.SourceTipPopup

/**
 * The play screen: the player on top, DetailsFragment (details, sources, episodes, comments)
 * below it. Both share the activity's DetailsViewModel, which resolves the play URL the player
 * starts and keeps the play record.
 */
class PlayActivity : BaseAndroidOPiPActivity<ActivityPlayBinding>(R.layout.activity_play) {

    private val videoId: String by bundle("")
    private val title: String by bundle("")

    /** -1 when no episode was asked for: the play record decides. */
    private val seriesPos: Int by bundle(-1)

    private val detailsViewModel by lazy {
        ViewModelUtils.activityViewModel(this, DetailsViewModel::class.java)
    }

    private val sendDanMuViewModel by lazy {
        ViewModelUtils.activityViewModel(this, SendDanMuViewModel::class.java)
    }

    private val controller by lazy { StandardVideoController(this) }

    private var castUrl = ""

    /** The episode's danmaku key, as ParseUrlCoroutine makes a parsed episode's SniffBean.id. */
    private var playerId = ""

    /** Where the last progress tick found the player, and the played milliseconds not yet counted as a second. */
    private var lastPosition = 0
    private var playedMs = 0

    override fun initView() {
        controller.initControllers(false)
        controller.setTitle(title)
        // The title bar's cast button: the device list, then the current source plays on the chosen device
        controller.setVodControlListener(object : VideoControlListener {
            override fun onPrepared() {
                controller.startCasting(castUrl, title)
                controller.showCastDevices()
            }

            // The full-screen danmaku switch and "send" do what the details header's do
            override fun onBarrageVisibilityChanged(visible: Boolean) {
                VideoPrefs.PlayerConfig.isShowDm = visible
                controller.clearDanmu()
                detailsViewModel.showDanMu2.postValue(visible)
            }

            override fun onBarrageTextClick() = detailsViewModel.sendDanMu.postValue("")

            // The bar's next button, an episode's end and its skipped outro (VodControlView): the next episode
            override fun onPlayNext() = detailsViewModel.playNextSeries()

            // The cast view's next: the next episode, which the playUrl observer casts
            override fun onComplete() = detailsViewModel.playNextSeries()

            // 换源 of the full-screen bar and of the cast view: what the details page's 换源 does
            override fun onPause() {
                val detail = detailsViewModel.detail
                if (detail.players.size <= 1 && detail.curPlayer.parseList.size <= 1) toast("暂无其他播放源")
                else XPopup.Builder(this@PlayActivity).asCustom(SourcePopup(this@PlayActivity, detailsViewModel)).show()
            }

            // The title bar's small window
            override fun onRelease() = enterPictureInPicture()

            override fun onProgressChanged(duration: Int, position: Int) = countWatchTime(position)
        })
        setupPlayer(binding.videoView, controller)
        // Full screen brings in the change-source bar while its tip is on (About's switch, 不再提示 turns it off)
        binding.videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayerStateChanged(playerState: Int) {
                if (playerState == BaseVideoView.PLAYER_FULL_SCREEN && VideoPrefs.PlayerConfig.changeSourceTip) {
                    controller.setShowChangeSource()
                }
            }
        })
        detailsViewModel.setController(controller)
        binding.videoView.initPlayer()

        if (supportFragmentManager.findFragmentById(binding.frPlayer.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.frPlayer.id,
                    DetailsFragment().withArguments(
                        "videoId" to videoId, "title" to title, "seriesPos" to seriesPos
                    )
                )
                .commit()
        }
    }

    override fun initData() {
        detailsViewModel.playUrl.observe(this) { sniff ->
            castUrl = sniff.url
            // While casting the episode goes to the TV; the phone holds it until the cast is closed
            if (BaseVideoView.isCasting) controller.startCasting(sniff.url, title)
            // HLS goes through the caching proxy; other sources play at once.
            binding.videoView.startPlay(
                sniff, detailsViewModel.videoData.duration, 0, !sniff.isM3u8, null
            )
            // Skip intro (the player's SkipPtPopup): with its switch on the episode starts at the intro's length
            if (VideoPrefs.PlayerConfig.skipPt) binding.videoView.seekTo(VideoPrefs.PlayerConfig.seekPTou.toLong())
            // The episode's danmaku list from the server, shown at their times once loaded
            playerId = sniff.id.ifEmpty {
                CryptoUtils.md5Short(detailsViewModel.detail.id.toString() + detailsViewModel.detail.seriesName)
            }
            sendDanMuViewModel.getDanMu(playerId)
        }
        sendDanMuViewModel.danMuPath.observe(this) { controller.setDmPath(it, this) }
        sendDanMuViewModel.danmuData.observe(this) { controller.sendDanmu(it) }
        // The header's switch goes through the full-screen one (onBarrageVisibilityChanged)
        detailsViewModel.showDanMu2.value = VideoPrefs.PlayerConfig.isShowDm
        detailsViewModel.showDanMu.observe(this) { controller.setShowDmContent(it) }
        detailsViewModel.sendDanMu.observe(this) {
            XPopup.Builder(this).asInputConfirm("", "", it, getString(R.string.dm_hint)) { text ->
                sendDanMuViewModel.sendDanMu(
                    SendDanmuBean(player = playerId, text = text, time = binding.videoView.currentPosition.toDouble())
                )
            }.show()
        }
        detailsViewModel.parseError.observe(this) {
            XPopup.Builder(this).asCustom(SourceTipPopup(this, detailsViewModel, 1)).show()
        }
    }

    /**
     * Logged in, the seconds that play are added to the watch time under this video's id (MainActivity uploads
     * it at the next start), and the title bar shows the reward's points and the progress toward its watch time.
     */
    private fun countWatchTime(position: Int) {
        val played = position - lastPosition
        lastPosition = position
        if (AppConfig.userToken.isEmpty() || !binding.videoView.isPlaying || played !in 1..2000) return
        playedMs += played
        if (playedMs < 1000) return
        val data = AppConfig.watchVideoData
        AppConfig.watchVideoData = data.copy(id = videoId, time = data.time + playedMs / 1000)
        playedMs %= 1000
        controller.titleView?.findViewById<View>(com.core.video.R.id.ll_points_container)?.isVisible = true
        controller.setPointsData(data.point, AppConfig.watchVideoData.time, data.watchTime)
    }

    override fun onPause() {
        // The position reached is kept in the play record.
        if (binding.videoView.currentPosition > 0) {
            detailsViewModel.videoData.playTime = binding.videoView.currentPosition
            detailsViewModel.videoData.duration = binding.videoView.duration
            detailsViewModel.saveVideoData()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Ends casting too: the device stops and its position is no longer asked for
        controller.release()
        super.onDestroy()
    }

    companion object {
        /** Opens the play screen for a search result. */
        fun start(activity: Activity, item: SearchContentData.SearchContentDataItem) {
            val intent = Intent(activity, PlayActivity::class.java)
            intent.putExtras("videoId" to item.id, "title" to item.title)
            activity.startActivity(intent)
        }
    }
}
