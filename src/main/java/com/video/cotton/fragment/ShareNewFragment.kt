/*
 * Shows a member-recommendation share screen with a QR code and a share-poster button. initView
 * shows a non-cancelable loading bubble and calls getShareConfig, and the welfareData observer set
 * up in initData fills the layout binding and closes the bubble. onResume loads the QR code when a
 * user token exists and otherwise shows the login button. Tapping share either fetches a poster
 * and opens it in a SharePopup or opens LoginActivity.
 */
package com.video.cotton.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.core.engine.base.EngineLazyFragment
import com.bumptech.glide.Glide
import com.core.engine.support.fragmentViewModel
import com.core.engine.support.throttleClick
import com.core.engine.weight.SharePopup
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.drake.tooltip.dialog.BubbleDialog
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.ShareData
import com.video.cotton.bean.ShareVideoData
import com.video.cotton.databinding.FragmentNewShareBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter
import com.video.cotton.ui.LoginActivity
import com.video.cotton.ui.MainViewModel
import com.video.cotton.utils.setupEmailBindingListener

class ShareNewFragment : EngineLazyFragment<FragmentNewShareBinding>(R.layout.fragment_new_share) {

    /**
     * Comes from the fragment arguments and defaults to false; when true, the title bar is shown
     * and its left button finishes the host activity.
     */
    private val isShow: Boolean by bundle(false)


    private val mainViewModel: MainViewModel by lazy { fragmentViewModel(MainViewModel::class.java) }


    /**
     * Shared by the initial config load and by scopeDialog in getShareVideoImg; it is lazy so
     * requireContext runs only after the fragment is attached.
     */
    private val bubbleDialog by lazy {

        BubbleDialog(requireContext(), "加载中...")

    }

    override fun initView() {


        // The user cannot cancel the bubble, so it stays visible until the welfareData observer
        // dismisses it.
        bubbleDialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }


        mainViewModel.getShareConfig()


        if (isShow) {
            setTitleBar(binding.titleBar)
            binding.titleBar.setVisibility(View.VISIBLE)
            binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: TitleBar) {
                    activity?.finish()
                }
            })
        } else {
            binding.titleBar.setVisibility(View.GONE)
        }


        binding.tvShare.throttleClick {
            // An empty token is treated as logged out.
            if (AppConfig.userToken.length > 0) {
                getShareVideoImg()
            } else {
                // If context is null, an empty Intent is started instead.
                startActivity(this@ShareNewFragment.context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
            }

        }


        binding.tvLogin.throttleClick {
            startActivity(this@ShareNewFragment.context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())

        }


    }

    private fun getShareVideoImg() {
        // bubbleDialog is shown while the request runs; errors only reach catch and are logged, so
        // no popup appears.
        scopeDialog(bubbleDialog) {

            val shareData = Get<ShareVideoData>(AppConfig.getRecommendPosterUrl()) {
                converter = FallbackJsonConverter()
            }.await()



            XPopup.Builder(requireActivity())
                .asCustom(
                    SharePopup(
                        requireActivity(), shareData.path


                    )
                ).show()

        }.catch {
            LogCat.d(it.message.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from LoginActivity hides the login button and loads
        // the QR code.
        if (AppConfig.userToken.length > 0) {
            binding.tvLogin.setVisibility(View.GONE)
            scopeNetLife {

                val shareData = Get<ShareData>(AppConfig.getRecommendQrcodeUrl()) {
                    converter = FallbackJsonConverter()
                }.await()


                // Gives the QR image a 20-pixel corner radius.
                val roundedCorners = RoundedCorners(20)

                val apply = RequestOptions.bitmapTransform(roundedCorners)




                Glide.with(requireActivity()).load(shareData.path).apply(apply)
                    .into(binding.ivCode)

            }
        } else {
            binding.tvLogin.setVisibility(View.VISIBLE)
        }


    }

    override fun initData() {

        setupEmailBindingListener()






        mainViewModel.welfareData.observe(this, Observer { welfare ->


            var memberRecommend = welfare.activities_list.memberrecommend.copy()
            // Replaces point_name in the recommendation copy with the value from site_info before
            // binding.
            memberRecommend = memberRecommend.copy(
                point_name = welfare.site_info
                    .point_name
            )

            binding.titleBar.setTitle(memberRecommend.title)


            binding.memberRecommend = memberRecommend


            // If welfareData never emits, the bubble stays open.
            bubbleDialog.dismiss()
        })
    }
}
