/*
 * Builds the profile tab: a login header, a horizontal strip of up to six recently watched videos,
 * a four-column grid of eight menu entries, a banner ad and an invite-code bind button. Clicks
 * open other activities, and several entries send users without a token to LoginActivity first.
 * The MainViewModel obtained from the host activity sets the bind button's text and visibility and
 * the read flag on the "我的留言" cell. onResume refreshes the header, the record strip and the banner
 * each time the tab returns. The banner and the reward video share one AdManager, which is created
 * on first need and released in onDestroy.
 */
package com.video.cotton.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.core.engine.base.EngineLazyFragment
import com.core.engine.support.ViewModelUtils
import com.core.engine.support.throttleClick
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.quaterex.AdManager
import com.quaterex.AsConfig
import com.lxj.xpopup.XPopup
import com.lanrorex.novel.utils.setOnClick
import com.video.cotton.R
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.UserGirdBean
import com.video.cotton.databinding.FragmentMineBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.AboutActivity
import com.video.cotton.ui.CollectActivity
import com.video.cotton.ui.DownListActivity
import com.video.cotton.ui.FeedBackActivity
import com.video.cotton.ui.InviteListActivity
import com.video.cotton.ui.LiuYanActivity
import com.video.cotton.ui.LoginActivity
import com.video.cotton.ui.MainViewModel
import com.video.cotton.ui.NoticeActivity
import com.video.cotton.ui.PersonActivity
import com.video.cotton.ui.PlayActivity
import com.video.cotton.ui.RecordActivity
import com.video.cotton.ui.ShareActivity
import com.video.cotton.ui.WelfareActivity
import com.video.cotton.ui.comic.ComicRecordActivity
import com.video.cotton.ui.novel.NovelActivity
import com.video.cotton.utils.setupEmailBindingListener
import com.video.cotton.weight.AdTipPopup
import com.video.cotton.weight.AvatarPopup
import com.video.cotton.weight.InvitationPopup

class MineFragment : EngineLazyFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    /**
     * Shared by the banner in onResume and the reward video in loadRewardVideo, and built by
     * whichever runs first; onDestroy nulls it so a later call builds a new one.
     */
    private var adLoader: AdManager? = null

    /**
     * Lazy, so the lookup runs only when initView first touches it, after the fragment is
     * attached.
     */
    private val mainViewModel by lazy {
        ViewModelUtils.requireActivityViewModel(this, MainViewModel::class.java)
    }

    /**
     * The order of entries matters: the grid click handler maps modelPosition 0–7 to this order,
     * while setMessageRead finds its cell by title text.
     */
    private val gridItems = mutableListOf<UserGirdBean>()
    private val progressDialog by lazy { BubbleDialog(requireActivity(), "加载中...") }


    override fun initView() {

        binding.llMore.throttleClick {
            openActivity<RecordActivity>()
        }

        binding.ivSetting.throttleClick {
            openActivity<AboutActivity>()
        }

        // A logged-in user gets AvatarPopup, whose callback loads the returned image url into the
        // header; anyone else is sent to login.
        binding.ivHeader.throttleClick {
            if (AppConfig.userinfo.token.isNotEmpty()) {
                requireActivity().let {
                    XPopup.Builder(it).asCustom(AvatarPopup(requireActivity()) { url ->
                        Glide.with(requireActivity()).load(url).into(binding.ivHeader)
                    }).show()
                }
            } else {
                openActivity<LoginActivity>()
            }
        }

        binding.recyclerRecord.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(10, true)
        }.setup {
            addType<DBVideoData> {
                R.layout.record_user_item
            }
            // Pauses and releases every player and clears BaseVideoView.keepPlaying before
            // PlayActivity starts, passing videoId and title as extras.
            R.id.user_record_item.onClick {
                getModel<DBVideoData>().let {
                    val manager = VideoPlayerManager.getInstance()
                    manager.pauseAll()
                    manager.releaseAll()
                    BaseVideoView.keepPlaying = false
                    openActivity<PlayActivity>("videoId" to it.videoId, "title" to it.title)
                }
            }
        }
        binding.tvPoints.setText("我的${AppConfig.pointsName}")
        binding.tvPoints.throttleClick {
            openActivity<WelfareActivity>()
        }
        binding.tvPerson.throttleClick {
            if (AppConfig.userToken.isNotEmpty()) {
                openActivity<PersonActivity>()
            } else {
                openActivity<LoginActivity>()
            }
        }
        binding.tvInvite.throttleClick {
            if (AppConfig.userToken.isNotEmpty()) {
                openActivity<InviteListActivity>()
            } else {
                openActivity<LoginActivity>()
            }
        }

        // 菜单
        gridItems.apply {
            add(UserGirdBean(R.mipmap.iv_user_collect, "我的收藏"))
            add(UserGirdBean(R.mipmap.iv_user_down, "我的下载"))
            add(UserGirdBean(R.mipmap.iv_user_manhua, "漫画记录"))
            add(UserGirdBean(R.mipmap.iv_user_novel, "小说记录"))
            add(UserGirdBean(R.mipmap.iv_user_feedback, "留言求片"))
            add(UserGirdBean(R.mipmap.iv_yqm, "我的留言"))
            add(UserGirdBean(R.mipmap.ic_mine_notice, "消息公告"))
            add(UserGirdBean(R.mipmap.iv_user_share, "分享奖励"))
        }

        binding.recyclerCommon.grid(4).divider {
            setDivider(20, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<UserGirdBean> {
                R.layout.user_gird_item
            }
            R.id.user_item.onClick {
                // Positions follow the order gridItems was filled in above, e.g. 3 is "小说记录" and
                // opens NovelActivity.
                when (modelPosition) {
                    0 -> openActivity<CollectActivity>()
                    1 -> openActivity<DownListActivity>()
                    2 -> openActivity<ComicRecordActivity>()
                    3 -> openActivity<NovelActivity>()
                    4 -> {
                        // With ads enabled, confirming AdTipPopup runs loadRewardVideo, which
                        // opens FeedBackActivity only from the ad callback; without ads it opens
                        // FeedBackActivity directly with the same typePos of 1.
                        if (AsConfig.isAdEnabled()) {
                            requireContext().let {
                                XPopup.Builder(it).asCustom(AdTipPopup(requireContext(), 4) {
                                    loadRewardVideo()
                                }).show()
                            }
                        } else {
                            openActivity<FeedBackActivity>("typePos" to 1)
                        }
                    }
                    5 -> {
                        if (AppConfig.userinfo.token.isNotEmpty()) {
                            // Clears the cell's read flag and redraws only that cell before
                            // opening the message screen.
                            getModel<UserGirdBean>().read = false
                            notifyItemChanged(modelPosition)
                            openActivity<LiuYanActivity>()
                        } else {
                            openActivity<LoginActivity>()
                        }
                    }
                    6 -> openActivity<NoticeActivity>()
                    7 -> openActivity<ShareActivity>()
                }
            }

        }.models = gridItems
        binding.llLogin.setOnClick { v ->
            if (AppConfig.userinfo.token.isEmpty()) {
                openActivity<LoginActivity>()
            } else {
                openActivity<PersonActivity>()
            }
        }
        binding.tvBind.setOnClick {
            // The popup opens only while pendingCode is empty; otherwise the click does nothing.
            if (MainViewModel.pendingCode.isEmpty()) {
                XPopup.Builder(requireContext()).asCustom(
                    InvitationPopup(
                        requireContext(), mainViewModel
                    )
                ).show()
            }
        }
        binding.llShare.setOnClick {
            openActivity<WelfareActivity>()
        }

        // These observers use the view lifecycle owner, so they are removed when the fragment
        // view is destroyed. redTip below uses the fragment instead.
        mainViewModel.shareConfig.observe(viewLifecycleOwner) { config ->
            binding.tvBind.visibility = if (config.compulsory_share_switch > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // With user_share_count 1 and compulsory_share_count 3 the button reads "绑定邀请码"; at 3
            // and 3 it reads "已绑定".
            binding.tvBind.text =
                if (config.user_share_count < config.compulsory_share_count) "绑定邀请码" else "已绑定"

        }
        // Only a true value changes the text; false leaves whatever shareConfig last set.
        mainViewModel.bindCode.observe(viewLifecycleOwner) { success ->
            if (success) {
                binding.tvBind.text = "已绑定"
            }
        }

        // Each value goes straight to setMessageRead, which updates the "我的留言" cell.
        mainViewModel.redTip.observe(this) { isRead ->
            setMessageRead(isRead)
        }
    }

    /**
     * Shows the progress dialog until the AppConfig.reward2 reward ad reports back; its callback
     * dismisses the dialog and opens FeedBackActivity with typePos 1.
     */
    private fun loadRewardVideo() {
        progressDialog.show()
        if (adLoader == null) {
            adLoader = AdManager(activityReference)
        }
        adLoader?.loadRewardVideoAd(AppConfig.reward2) {
            progressDialog.dismiss()
            openActivity<FeedBackActivity>("typePos" to 1)
        }
    }


    /**
     * The only data setup here is the email binding listener.
     */
    override fun initData() {
        setupEmailBindingListener()
    }


    override fun onResume() {
        super.onResume()
        setStatusBar(binding.stateView)
        // A logged-in user gets the stored avatar and nickname; otherwise redTip is posted false,
        // which marks the "我的留言" cell through setMessageRead, and the header is reset to the app
        // logo and login text.
        AppConfig.userinfo.let {
            if (it.token.isNotEmpty()) {
                Glide.with(requireActivity()).load(it.headimg).into(binding.ivHeader)
                binding.tvNickname.text = it.nickname
            } else {
                mainViewModel.redTip.postValue(false)
                binding.ivHeader.setImageResource(R.mipmap.app_logo)
                binding.tvNickname.text = "登录/注册"
            }
        }
        // Re-read on every resume so new playback records show up; take(6) keeps the first six as
        // the repository returns them, or fewer if fewer exist.
        val collectData = ObjectBoxRepository.listRecordedVideos()
        binding.recyclerRecord.models = collectData.take(6)
        // Loads the banner only while the container has no child, so repeated resumes do not stack
        // a second ad once one has been added.
        if (binding.frAdContent.childCount <= 0) {
            if (adLoader == null) {
                adLoader = AdManager(activityReference)
            }
            AppConfig.banner2.let { id ->
                adLoader?.loadBannerAd(id, binding.frAdContent)
            }
        }
    }

    /**
     * Matches by title rather than by index and checks every item, redrawing each matching cell
     * with notifyItemChanged.
     */
    private fun setMessageRead(isRead: Boolean) {
        gridItems.forEachIndexed { index, item ->
            if (item.title == "我的留言") {
                item.read = isRead
                binding.recyclerCommon.bindingAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Releases the ad manager before the base class teardown and drops the reference.
     */
    override fun onDestroy() {
        adLoader?.release()
        adLoader = null
        super.onDestroy()
    }
}
