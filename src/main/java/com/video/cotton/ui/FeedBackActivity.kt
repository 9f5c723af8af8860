/*
 * Sends one feedback post with the typed text and typePos, then closes on success. The bundle
 * values decide whether the video details go before the text.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.bundle
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.EmptyBean
import com.video.cotton.databinding.ActivityFeedbackBinding
import com.video.cotton.model.AppConfig

/**
 * The feedback form. Opened from a video it carries the video, source and episode names, which go
 * before the text; typePos is the feedback type the opener chose.
 */
class FeedBackActivity : EngineActivity<ActivityFeedbackBinding>(R.layout.activity_feedback) {

    private val videoName: String by bundle("")
    private val sourceName: String by bundle("")
    private val seriesName: String by bundle("")
    /**
     * Each bundle value falls back to its default when the opener leaves it out.
     */
    private val typePos: Int by bundle(0)

    private val bubbleDialog by lazy { BubbleDialog(this, "") }

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        binding.tvSubmit.throttleClick {
            val text = binding.editQuestion.text.toString().trim()
            // Text that is blank after trimming is never sent.
            if (text.isNotEmpty()) submit(text)
        }
    }

    private fun submit(text: String) {
        // Only videoName decides the prefix: video "A", episode "E2" and source "S1" give
        // "A-E2_S1", then a newline and the text.
        val content = if (videoName.isEmpty()) text else "$videoName-${seriesName}_$sourceName\n$text"
        // The dialog shows while the request runs, and finish is reached only after the post
        // succeeds, so on failure the typed text stays.
        scopeDialog(bubbleDialog) {
            val result = Post<EmptyBean>(AppConfig.addFeedbackUrl) {
                param("gbook_content", content)
                param("gbook_type", typePos)
            }.await()
            toast(result.msg)
            finish()
        }
    }
}
