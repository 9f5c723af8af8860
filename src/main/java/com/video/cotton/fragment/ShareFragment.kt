package com.video.cotton.fragment

import android.view.View
import com.core.engine.base.EngineLazyFragment
import com.core.engine.support.AndroidUtils
import com.core.engine.support.fragmentViewModel
import com.core.engine.support.throttleClick
import com.core.engine.weight.SharePopup
import com.drake.serialize.intent.bundle
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.databinding.FragmentShareBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.MainViewModel

/**
 * The text share of the app (shareType "text"): the share text with the app's address and the
 * user's invite code, and the share count of the share config.
 */
class ShareFragment : EngineLazyFragment<FragmentShareBinding>(R.layout.fragment_share) {

    /** True when the fragment is a screen of its own (ShareActivity): the title bar shows. */
    private val isShow: Boolean by bundle(false)

    private val mainViewModel: MainViewModel by lazy { fragmentViewModel(MainViewModel::class.java) }

    override fun initView() {
        if (isShow) {
            setTitleBar(binding.titleBar)
            binding.titleBar.visibility = View.VISIBLE
            binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    activity?.finish()
                }
            })
        } else {
            binding.titleBar.visibility = View.GONE
        }
        binding.tvCount.throttleClick {
            val appName = AndroidUtils.getString(R.string.app_name)
            var text = String.format(
                AndroidUtils.getString(R.string.share_content), appName, appName, AppConfig.shareUrl2
            )
            if (AppConfig.shareCode2.isNotEmpty()) {
                text += "\n" + AndroidUtils.getString(R.string.invite_code) + AppConfig.shareCode2
            }
            XPopup.Builder(requireContext()).asCustom(SharePopup(requireContext(), text)).show()
        }
    }

    override fun initData() {
        mainViewModel.shareConfig.observe(this) { config ->
            binding.setVisible(config.compulsory_share_switch > 0)
            binding.setCount(config.user_share_count)
        }
        mainViewModel.getShareConfig()
    }
}
