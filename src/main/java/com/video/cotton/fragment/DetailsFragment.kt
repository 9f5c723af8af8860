/*
 * Shows one video's details as a list: a header item (DetailsBean) followed by comment items,
 * whose click handling is handed to helper classes that each receive this fragment. The data comes
 * from the DetailsViewModel held by the hosting activity. setDetails asks it to load the video and
 * its collect state and wires the refresh layout, while LiveData observers push changes into the
 * header binding. Reward-video ads gate the urge-update, feedback and download actions. The
 * AdManager is created on first use, shared by banner and reward calls, and released in onDestroy.
 */
package com.video.cotton.fragment

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.core.engine.base.EngineLazyFragment
import com.core.engine.support.ViewModelUtils
import com.core.engine.support.throttleClick
import com.core.engine.weight.SharePopup
import com.core.video.videocontroller.VideoControlListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.statelayout.Status
import com.drake.tooltip.toast
import com.drake.tooltip.dialog.BubbleDialog
import com.quaterex.AdManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.video.cotton.R
import com.video.cotton.bean.Comment
import com.video.cotton.bean.DetailsBean
import com.video.cotton.bean.EmptyBean
import com.video.cotton.bean.ShareVideoData
import com.video.cotton.databinding.DetailsHeaderBinding
import com.video.cotton.databinding.FragmentDetailsBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.DetailsViewModel
import com.video.cotton.ui.FeedBackActivity
import com.video.cotton.utils.setupEmailBindingListener
import com.video.cotton.weight.DownPopup
import com.video.cotton.weight.EditCommentPopup
import com.video.cotton.weight.SeriesRightPopup
import kotlinx.coroutines.delay

class DetailsFragment :
    EngineLazyFragment<FragmentDetailsBinding>(R.layout.fragment_details) {
    /**
     * Header binding shared with the helper classes; the observers use ?.run, so any update that
     * arrives while it is still null is skipped.
     */
    internal var binding2: DetailsHeaderBinding? = null
    private var adManager: AdManager? = null
    /**
     * Read from the fragment arguments through the bundle delegate; an absent key gives an empty
     * string, and for seriesPos it gives -1.
     */
    internal var videoId: String by bundle("")
    internal var title: String by bundle("")
    private val seriesPos: Int by bundle(-1)

    /**
     * Activity-scoped, so this fragment and anything else asking the same activity get one shared
     * instance.
     */
    internal val detailsViewModel by lazy {
        ViewModelUtils.requireActivityViewModel(this, DetailsViewModel::class.java)
    }

    override fun initView() {
        // Each handler is its own class built with this fragment, reaching its internal members
        // such as binding2, videoId and danmakuEnabled.
        binding.playerRecycler.linear()
            .setup {
                addType<DetailsBean>(R.layout.details_header)
                addType<Comment>(R.layout.item_comment)
                onBind(BindHeader(this@DetailsFragment))
                onCreate(DetailsHeaderCreator(this@DetailsFragment))
                onClick(R.id.ll_change, block = SourcePopupClick(this@DetailsFragment))
                onClick(R.id.rl_item, block = SeriesPopupClick(this@DetailsFragment))
                onFastClick(R.id.ll_collect, block = CollectClick(this@DetailsFragment))
                onClick(R.id.ll_download, block = DownloadClick(this@DetailsFragment))
                onClick(R.id.ll_share, block = ShareClick(this@DetailsFragment))
                onClick(R.id.tv_cui, block = WatchAdClick(this@DetailsFragment))
                onClick(R.id.ll_feedback, block = FeedbackClick(this@DetailsFragment))
                onClick(R.id.rl_intro, block = IntroductionClickHandler(this@DetailsFragment))
            }

        binding.llComment.throttleClick {
            XPopup.Builder(requireContext())
                .autoOpenSoftInput(true)
                .asCustom(
                    EditCommentPopup(
                        requireContext(), videoId
                    ) {
                        // After a comment is posted, the refresh layout is put back into its
                        // loading state.
                        binding.playerRefresh.showLoading()
                    }
                )
                .show()
        }

        // Observed with the activity as lifecycle owner, so it follows the activity's lifetime
        // rather than the fragment's. The value is copied into danmakuEnabled so code that binds
        // the header later can read the current state.
        detailsViewModel.showDanMu2.observe(requireActivity(), Observer {
            danmakuEnabled = it
            binding2?.run {
                cbDm.isSelected = danmakuEnabled
                tvDm.text = if (danmakuEnabled) {
                    "点击发弹幕"
                } else {
                    "禁止发弹幕"
                }
            }

        })
    }

    override fun initData() {
        setupEmailBindingListener()
        setDetails(videoId)
        val model = detailsViewModel
        model.changeData.observe(this, Observer {
            // Every ")" in the source name is replaced, e.g. a name "A(12)" becomes "A(12个视频)".
            countText = model.detail.curPlayer.name.toString()
                .replace(")", "个视频)")
            binding2?.run {
                tvIntro.text = countText
                val seriesList = model.detail.seriesList
                recyclerSeries.models = model.detail.seriesList
                // When the saved series index is past the end, the list scrolls to the last entry
                // instead; with 5 entries and index 7 it scrolls to position 4.
                if (model.videoData.seriesIndex >= seriesList.size) {
                    recyclerSeries.scrollToPosition(seriesList.size - 1)
                }
            }
        })
        // The controller is held by a reference that may be null or cleared, in which case no
        // listener is set. The series popup opens on the right and cannot be closed by back or an
        // outside touch.
        model.controllerRef?.get()?.setVodControlListener(object : VideoControlListener {
            override fun onSelectWorks() {
                XPopup.Builder(requireContext()).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).hasShadowBg(false)
                    .popupPosition(PopupPosition.Right) //右边
                    .asCustom(SeriesRightPopup(requireContext(), model, false)).show()
            }
        })
    }

    /**
     * 开始加载数据
     */

    fun setDetails(id: String) {
        // The id given here, not videoId, is used both for loading and by the refresh listener.
        detailsViewModel.loadVideoData(id, seriesPos)
        detailsViewModel.loadCollectData(id)
        binding.playerRefresh.onRefresh(
            DetailsRefreshListener(
                id, this
            )
        ).showLoading()
    }

    private var countText = ""


    internal var danmakuEnabled = true

    override fun onResume() {
        super.onResume()
        binding.playerRefresh.run {
            // Coming back to the screen retries the load only when the last attempt ended in the
            // error state.
            if (stateLayout?.status == Status.ERROR) refresh()

        }
    }

    internal fun putCui() {
        val model = detailsViewModel
        scopeNetLife {
            cuiDialog.show()
            cuiDialog.updateTitle("催更中...")
            val content =
                "${model.videoData.title}-${model.videoData.seriesName}_${model.detail.curPlayer.name}_催更新"
            val result = Post<EmptyBean>(AppConfig.addFeedbackUrl) {
                param("content", content)
            }.await()
            // The server's message is shown for 600 ms before closing; finally also closes the
            // dialog if the request fails or the scope is cancelled.
            cuiDialog.updateTitle(result.msg)
            delay(600)
            cuiDialog.dismiss()
        }.finally { cuiDialog.dismiss() }
    }

    private val cuiDialog by lazy {
        BubbleDialog(requireContext(), "催更中...")
    }

    internal fun loadBanner(mAdContainerView: FrameLayout) {
        // Created once with the activity reference and reused by later banner and reward calls.
        if (adManager == null) adManager = AdManager(activityReference)
        adManager?.loadNativeAd(
            AppConfig.nativeAd,
            mAdContainerView
        )
    }

    /**
     *  0.催更，1,反馈，2下载
     */
    internal fun loadRewardVideo(type: Int, extra: Int = 0) {
        progressBar.show()
        // The ViewModel flag is true while the ad is in progress and is set back to false when the
        // callback runs.
        detailsViewModel.danMuEnabled = true
        if (adManager == null) adManager = AdManager(activityReference)
        adManager?.loadRewardVideoAd(AppConfig.reward2) {
            detailsViewModel.danMuEnabled = false
            // The callback can arrive after the fragment is detached, so no UI is touched then.
            if (!isAdded) return@loadRewardVideoAd
            progressBar.dismiss()
            // Only a true result runs an action: type 0 urges an update, 1 opens feedback, and any
            // other value, such as 2, opens the download popup.
            if (it) {
                when (type) {
                    0 -> {
                        putCui()
                        AppConfig.markCgTime()
                    }

                    1 -> {
                        AppConfig.markFeedbackTime()
                        openActivity<FeedBackActivity>(
                            "videoName" to detailsViewModel.videoData.title,
                            "sourceName" to detailsViewModel.detail.curPlayer.name,
                            "seriesName" to detailsViewModel.videoData.seriesName
                        )
                    }

                    else -> {
                        toast("限时解锁下载功能")
                        // The time is recorded before the popup is shown.
                        AppConfig.markDownloadTime()
                        XPopup.Builder(requireContext())
                            .asCustom(DownPopup(requireContext(), detailsViewModel, DetailsFragmentLoadRewardVideoLambda))
                            .show()
                    }
                }
            }
        }
    }

    private val progressBar by lazy {
        BubbleDialog(requireContext(), "加载中...")
    }

    private val bubbleDialog by lazy {
        BubbleDialog(requireContext(), "加载中...")
    }

    /**
     * 获取分享视频图片并弹窗显示分享
     */
    internal fun getShareVideoImg() {
        // The bubble dialog stays visible while the request runs; the share popup uses the
        // returned image path, and a failed request shows no popup.
        scopeDialog(bubbleDialog) {
            val config = Get<ShareVideoData>(AppConfig.recommendVideoUrl) {
                param("vod_id", videoId)
            }.await()
            XPopup.Builder(requireActivity())
                .asCustom(SharePopup(requireActivity(), config.path)).show()
        }.catch {

        }

    }

    internal var seriesTitle = ""

    internal fun refreshModel(){
        // Saves the current video's collect state through the ViewModel; resetModel below deletes
        // it.
        detailsViewModel.saveVideoCollect()
    }

    internal fun resetModel(){
        detailsViewModel.deleteVideoCollect()
    }

    override fun onDestroy() {
        // The manager is released and cleared before super.onDestroy so a later call would have to
        // build a new one.
        adManager?.release()
        adManager = null
        super.onDestroy()
    }
}
