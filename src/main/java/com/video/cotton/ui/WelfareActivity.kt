package com.video.cotton.ui

import androidx.recyclerview.widget.RecyclerView
import com.core.engine.base.EngineActivity
import com.core.engine.support.CryptoUtils
import com.core.engine.support.throttleClick
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.quaterex.AdManager
import com.google.gson.Gson
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PartData
import com.video.cotton.bean.PartDataItem
import com.video.cotton.bean.Userinfo
import com.video.cotton.bean.WelfareBean
import com.video.cotton.bean.WelfareData
import com.video.cotton.databinding.ActivityWelfaresBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter
import com.video.cotton.utils.setupEmailBindingListener
import com.video.cotton.weight.WithdrawPopup

/**
 * Screen whose state lives in binding.welfare; most actions first check AppConfig.userToken and
 * send users without a token to LoginActivity.
 */
class WelfareActivity : EngineActivity<ActivityWelfaresBinding>(R.layout.activity_welfares) {
    /**
     * Placed in the WelfareBean that applyUserinfo builds for users without a token; starts as an
     * empty WelfareData.
     */
    internal var welfareData: WelfareData = WelfareData()

    override fun initView() {
        binding.titleBar.apply {
            setTitleBar(this)
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            })
        }
        // Horizontal list where every row uses item_welfare and binds a Reward; refreshRewards
        // sets its models.
        binding.recyclerVideo.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(10, true)
        }.setup {
            addType<WelfareData.Advertisement.Reward>(R.layout.item_welfare)
        }

        binding.llPoint.throttleClick {
            if (AppConfig.userToken.isNotEmpty()) openActivity<AccountRecordActivity>()
            else openActivity<LoginActivity>()
        }
        binding.llMoney.throttleClick {
            if (AppConfig.userToken.isNotEmpty()) openActivity<WithdrawRecordActivity>()
            else openActivity<LoginActivity>()
        }

        binding.textExchange.throttleClick {
            if (AppConfig.userToken.isNotEmpty()) {
                // Exchange only reloads user info, and only once binding.welfare is set.
                binding.welfare?.let { updateUserInfo() }
            } else openActivity<LoginActivity>()
        }

        binding.textWithdraw.throttleClick {
            if (AppConfig.userToken.isNotEmpty()) {
                // A withdrawal needs a finished reward video first (mode 1) and is skipped while
                // no welfare data is bound.
                if (binding.welfare != null) loadRewardVideo(1)
            } else openActivity<LoginActivity>()
        }
        binding.btnSign.throttleClick {
            if (AppConfig.userToken.isNotEmpty()) signData()
            else openActivity<LoginActivity>()
        }
        binding.btnWatch.throttleClick {
            // Posts an empty string on the "tabPos" key before closing; observers of that key
            // decide what to show.
            LiveEventBus.get<String>("tabPos").post("")
            finish()
        }
        binding.textWatchState.throttleClick {
            if (AppConfig.userToken.isNotEmpty()) loadRewardVideo(0)
            else openActivity<LoginActivity>()
        }

        binding.btnShare.throttleClick {
            openActivity<ShareActivity>()
        }
    }

    override fun initData() {
        setupEmailBindingListener()
        // Pull-to-refresh runs loadWelfare inside a network scope; showLoading starts the first
        // refresh when the screen opens.
        binding.refreshWelfares.onRefresh {
            scope {
                loadWelfare(this@WelfareActivity)
            }

        }.showLoading()
    }

    /**
     * Shared by updateUserInfo, signData and update; scopeDialog shows it while the request runs.
     */
    private val updateDialog by lazy { BubbleDialog(this, "") }

    private val builderDialog by lazy { BubbleDialog(appCompatActivity, "") }

    /**
     * Created on first use and reused for later videos.
     */
    private var rewardVideoAd: AdManager? = null

    /**
     * i picks what happens after a finished video: 0 counts a watch through update, and any other
     * value records the withdraw time and opens the withdraw popup. When the callback reports
     * false, only the progress dialog closes.
     */
    private fun loadRewardVideo(i: Int) {

        progressBar.show()
        if (rewardVideoAd == null) {
            rewardVideoAd = AdManager(activityReference)
        }
        rewardVideoAd?.loadRewardVideoAd(AppConfig.reward2) {
            progressBar.dismiss()
            if (it) {
                if (i == 0) {
                    // 看视频获取奖励
                    update()
                } else {
                    AppConfig.markWithdrawTime()
                    showWithdraw()
                }
            }
        }
    }

    private fun showWithdraw() {
        // The popup gets the bound balance and memberwithdraw settings; its callback reloads user
        // info so the shown balance follows the withdrawal.
        binding.welfare?.let {
            XPopup.Builder(appCompatActivity)
                .autoOpenSoftInput(false)
                .asCustom(
                    WithdrawPopup(
                        appCompatActivity,
                        it.userinfo.balance_money,
                        it.welfareData.memberwithdraw
                    ) {
                        updateUserInfo()
                    }
                )
                .show()
        }
    }

    /**
     * Does nothing without a token; otherwise it fetches member info with FallbackJsonConverter
     * and hands it to applyUserinfo, which stores it and rebinds.
     */
    internal fun updateUserInfo() {
        if (AppConfig.userToken.isNotEmpty()) {
            updateDialog.updateTitle("")
            scopeDialog(updateDialog) {
                val userinfo = Get<Userinfo>(AppConfig.memberInfoUrl) { converter = FallbackJsonConverter() }.await()
                applyUserinfo(userinfo)
            }

        }

    }


    private fun signData() {

        updateDialog.updateTitle("")


        // After the sign-in post succeeds, user info is reloaded for the new point and streak
        // values; the empty catch means a failed await skips the toast and reload.
        scopeDialog(updateDialog) {

            Post<Empty2Bean>(AppConfig.signinUrl) {}.await()
            toast("")


            updateUserInfo()
        }.catch { }
    }


    /**
     * Counts one more watched video. The participation event is posted only when the new count
     * equals some reward's num; otherwise only the local count moves. Example: with rewards at num
     * 3 and 5 and rewardNum 2, the next watch gives 3 and posts; from 3 the next gives 4 and just
     * updates locally.
     */
    private fun update() {
        val videoData = AppConfig.watchVideoData
        val isShow = rewardList.any { it.num == videoData.rewardNum + 1 }
        if (isShow) {
            // 说明满足观看次数，上传数据
            LogCat.d("满足观看次数，上传数据")
            updateDialog.updateTitle("")
            scopeDialog(updateDialog) {
                val data2 = PartData()
                val time = System.currentTimeMillis()
                val dataList = PartDataItem("advertisement", "", 31, time)
                val list = mutableListOf<PartDataItem>()
                list.add(dataList)
                data2.let {
                    // event_id is the MD5 of the same timestamp stored in the item, tying both to
                    // one moment.
                    it.event_id = CryptoUtils.md5(time.toString())
                    it.list = list
                }
                val jsonStr = Gson().toJson(data2)
                Post<Empty2Bean>(AppConfig.participationUrl) {
                    json(jsonStr)
                }.await()
                // The count advances only after the post succeeds; on failure the catch leaves
                // rewardNum unchanged.
                refreshRewards(videoData.rewardNum + 1)
                updateUserInfo()
            }.catch { }

        } else {
            LogCat.d("不满足观看次数，直接更新")
            refreshRewards(videoData.rewardNum + 1)
        }
    }

    /**
     * Writes count i into every reward row and into AppConfig.watchVideoData, then rebinds header
     * and list. status stays true while i is below the last reward's num: last num 5 and i 5 gives
     * false. With an empty list the limit is 0, so any non-negative i gives false.
     */
    private fun refreshRewards(i: Int) {

        rewardList.forEach {
            it.currentNum = i
        }

        AppConfig.watchVideoData = AppConfig.watchVideoData.copy(
            rewardNum = i, status = i < (rewardList.lastOrNull()?.num ?: 0)
        )
        // Rebinding the copied WelfareBean and executing pending bindings shows the new count at
        // once.
        binding.welfare = binding.welfare?.copy(watchVideoData = AppConfig.watchVideoData)
        binding.setVariable(26, binding.welfare)
        binding.executePendingBindings()
        binding.recyclerVideo.models = rewardList

    }

    private val progressBar by lazy { BubbleDialog(this, "") }

    /**
     * Reward tiers shown in recyclerVideo; update matches the next watch count against their num
     * values.
     */
    internal var rewardList: List<WelfareData.Advertisement.Reward> = emptyList()

    /**
     * A non-null userinfo1 overwrites only point, balance_money, sign_days_series and
     * exchange_money in AppConfig.userinfo. isReset false stops after that. With a token the
     * existing welfare is copied, so nothing is bound while it is still null; without one a fresh
     * bean with an empty Userinfo is built.
     */
    internal fun applyUserinfo(userinfo1: Userinfo? = null, isReset: Boolean = true) {

        if (userinfo1 != null) {
            AppConfig.userinfo = AppConfig.userinfo.copy(
                point = userinfo1.point,
                balance_money = userinfo1.balance_money,
                sign_days_series = userinfo1.sign_days_series,
                exchange_money = userinfo1.exchange_money,
            )
        }
        if (isReset) {
            if (AppConfig.userToken.isNotEmpty()) {
                binding.welfare = binding.welfare?.copy(
                    userinfo = AppConfig.userinfo,
                    watchVideoData = AppConfig.watchVideoData
                )
            } else {
                binding.welfare = WelfareBean(
                    userinfo = Userinfo(),
                    welfareData = welfareData,
                    watchVideoData = AppConfig.watchVideoData
                )
            }
            binding.setVariable(26, binding.welfare)
            binding.executePendingBindings()
        }
    }

    override fun onResume() {
        super.onResume()
        // When checkDailyMgState returns true, the watch data is reset before user info is
        // reloaded.
        val flag = AppConfig.checkDailyMgState()
        if (flag) {
            // Reset the daily watch counters and show the reward list again
            val videoData = AppConfig.watchVideoData
            AppConfig.watchVideoData = videoData.copy(
                videoData.component1(), videoData.component2(), 0L, videoData.component4(), 0L, 0, 0, 0, true
            )
            updateUserInfo()

        }
        // Runs on every resume, rebinding from the cached AppConfig values even when no request is
        // made.
        applyUserinfo()
    }
}
