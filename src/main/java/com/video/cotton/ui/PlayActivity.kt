package com.video.cotton.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.core.engine.base.EngineActivity
import com.core.engine.support.ViewModelUtils
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videocontroller.VideoControlListener
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtras
import com.drake.serialize.intent.withArguments
import com.video.cotton.R
import com.video.cotton.bean.SearchContentData
import com.video.cotton.databinding.ActivityPlayBinding
import com.video.cotton.fragment.DetailsFragment

/**
 * The play screen: the player on top, DetailsFragment (details, sources, episodes, comments)
 * below it. Both share the activity's DetailsViewModel, which resolves the play URL the player
 * starts and keeps the play record.
 */
class PlayActivity : EngineActivity<ActivityPlayBinding>(R.layout.activity_play) {

    private val videoId: String by bundle("")
    private val title: String by bundle("")

    /** -1 when no episode was asked for: the play record decides. */
    private val seriesPos: Int by bundle(-1)

    private val detailsViewModel by lazy {
        ViewModelUtils.activityViewModel(this, DetailsViewModel::class.java)
    }

    private val controller by lazy { StandardVideoController(this) }

    private var castUrl = ""

    override fun initView() {
        controller.initControllers(false)
        controller.setTitle(title)
        // The title bar's cast button: the device list, then the current source plays on the chosen device
        controller.setVodControlListener(object : VideoControlListener {
            override fun onPrepared() {
                controller.startCasting(castUrl, title)
                controller.stopCasting()
            }
        })
        binding.videoView.setVideoController(controller)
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
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun initData() {
        detailsViewModel.playUrl.observe(this) { sniff ->
            castUrl = sniff.url
            // HLS goes through the caching proxy; other sources play at once.
            binding.videoView.startPlay(
                sniff, detailsViewModel.videoData.duration, 0, !sniff.isM3u8, null
            )
        }
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back leaves full screen first; only then is the screen closed.
            if (!binding.videoView.onBackPressed()) {
                finish()
            }
        }
    }

    override fun onPause() {
        binding.videoView.pause()
        // The position reached is kept in the play record.
        if (binding.videoView.currentPosition > 0) {
            detailsViewModel.videoData.playTime = binding.videoView.currentPosition
            detailsViewModel.videoData.duration = binding.videoView.duration
            detailsViewModel.saveVideoData()
        }
        super.onPause()
    }

    override fun onResume() {
        binding.videoView.resume()
        super.onResume()
    }

    override fun onDestroy() {
        // Ends casting too: the device stops and its position is no longer asked for
        controller.release()
        binding.videoView.release()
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
