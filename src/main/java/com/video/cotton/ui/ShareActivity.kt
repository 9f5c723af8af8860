/*
 * Shows the share screen by choosing one of two share fragments from the configured share type and
 * attaching it to the fr_comic container.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.drake.serialize.intent.withArguments
import com.video.cotton.R
import com.video.cotton.databinding.ActivityShareBinding
import com.video.cotton.fragment.ShareFragment
import com.video.cotton.fragment.ShareNewFragment
import com.video.cotton.model.AppConfig

class ShareActivity : EngineActivity<ActivityShareBinding>(R.layout.activity_share) {

    override fun initView() {
        // Only the exact value "text" selects ShareFragment; any other value selects
        // ShareNewFragment.
        val fragment = when (AppConfig.watchVideoData.shareType) {
            "text" -> ShareFragment().withArguments("isShow" to true)
            else -> ShareNewFragment().withArguments("isShow" to true)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fr_comic, fragment)
            .commitNow()
    }

}
