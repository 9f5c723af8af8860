/*
 * Shows the notice held in AppConfig. The title bar's left button closes the screen, and the body
 * is rendered as HTML text or replaced by an empty state.
 */
package com.video.cotton.ui

import android.text.Html
import com.core.engine.base.EngineActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.databinding.ActivityNoticeBinding
import com.video.cotton.model.AppConfig

class NoticeActivity : EngineActivity<ActivityNoticeBinding>(R.layout.activity_notice) {
    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        // Only a non-empty content string switches the state view to content; an empty string
        // leaves the text view unset.
        if (AppConfig.notice2.content.length > 0) {
            binding.stateNotice.showContent()
            // Flag 0 selects the legacy HTML parsing mode.
            binding.tvContent.text = Html.fromHtml(AppConfig.notice2.content,0)
        } else {
            binding.stateNotice.showEmpty()

        }
    }
}
