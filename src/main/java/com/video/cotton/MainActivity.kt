/*
 * Hosts the app's main screen: a four-page pager driven by a bottom navigation bar, with a
 * floating image ad, an interstitial ad, an update prompt and an exit popup. initData builds the
 * pages and registers LiveData and event-bus observers before calling loadOrRefresh, which either
 * requests base settings or refreshes every data source. When configData later emits without an
 * error, refreshAllData runs again. The same upload path for watched-video time is reached from
 * the "watchVideo" event and from each refresh. The activity registers its back-press callback and
 * bus observers itself and removes them or releases the ad manager in onDestroy.
 */
package com.video.cotton

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.core.engine.base.AppUtils
import com.core.engine.base.EngineActivity
import com.core.engine.base.createAdapter
import com.core.engine.bean.UpdateBean
import com.core.engine.model.ApkUpdateHelper
import com.core.engine.support.CryptoUtils
import com.core.engine.support.throttleClick
import com.core.engine.support.activityViewModel
import com.drake.logcat.LogCat
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.withArguments
import com.quaterex.AdManager
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PartData
import com.video.cotton.bean.PartDataItem
import com.video.cotton.bean.UpdateData
import com.video.cotton.databinding.ActivityMainBinding
import com.video.cotton.fragment.HomeChildFragment
import com.video.cotton.fragment.HomeFragment
import com.video.cotton.fragment.HomeViewModel
import com.video.cotton.fragment.MineFragment
import com.video.cotton.fragment.ShortFragment
import com.video.cotton.fragment.ShortVideoFragment
import com.video.cotton.model.AppConfig
import com.video.cotton.model.LoggingJsonConverter
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.VideoDownloader
import com.video.cotton.ui.DownListActivity
import com.video.cotton.ui.MainViewModel
import com.video.cotton.weight.ExitPopup
import com.video.cotton.weight.UpdatePopup
import xiaote.TanChuang.web.MxDialog

/**
 * Layout binding comes from EngineActivity; initView and initData are its setup hooks.
 */
class MainActivity : EngineActivity<ActivityMainBinding>(R.layout.activity_main) {

    //全局更新
    private var updateData = UpdateData()
    private var popupView: BasePopupView? = null
    private var adHelper: AdManager? = null
    /**
     * Blocks a second upload while one is running; it is cleared in a finally block, so a failed
     * request does not leave it stuck.
     */
    private var watchTimeUploading = false
    /**
     * The order here must match the page indices 0 to 3 used in onNavItemSelected.
     */
    private val fragments = mutableListOf<Fragment>()

    private val mainViewModel by lazy {
        activityViewModel(MainViewModel::class.java)
    }
    private val homeViewModel by lazy {
        activityViewModel(HomeViewModel::class.java)
    }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this,backPressCallback)
        binding.mainNav.run {
            itemIconTintList = null
        }
    }

    override fun initData() {
        // 初始化 分页
        fragments.add(HomeFragment())
        // Exactly one fragment fills the second slot, so the list always has four pages.
        if (AppConfig.isCsjDj)
            fragments.add(ShortVideoFragment())
        else
            fragments.add(HomeChildFragment().withArguments("tagName" to "duanju"))
        fragments.add(ShortFragment())
        fragments.add(MineFragment())
        binding.mainPager.run {
            // With the limit equal to the page count (4), no page is destroyed when the user
            // switches tabs.
            offscreenPageLimit =
                fragments.size
            adapter = this@MainActivity.createAdapter(fragments)
        }
        // Swiping is disabled, so the page changes only through the bottom navigation.
        binding.mainPager.isUserInputEnabled = false

        // 底部菜单选中监听
        binding.mainNav.setOnItemSelectedListener {
            onNavItemSelected(binding, it)
        }
        //显示红点
        mainViewModel.redTip.observe(this){
            binding.redImage.visibility = if(it) View.VISIBLE else  View.GONE
        }
        // 登录信息
        AppConfig.run {
            // For a logged-in user with an empty username, the displayed fields are filled from
            // the alternate name and avatar fields.
            if(userinfo.token.isNotEmpty()?:false && userinfo.username?.isEmpty()!!){
                userinfo = userinfo.copy(
                    username = userinfo.user_name,
                    nickname = userinfo.user_nick_name,
                    headimg = userinfo.avatar
                )
            }
        }
        // 初始化 监听 更新
        mainViewModel.updateData.observe(this) { data ->
            this.updateData = data
            // Every emission opens a new update popup, which cannot be closed by pressing back or
            // touching outside it.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(UpdatePopup(this, data))
                .show()
            // update() runs after updateData has been replaced, so it checks the new package.
            update()
        }
        // 恢复下载队列
        VideoDownloader.addTasks(tasks = ObjectBoxRepository.listDownVideos())

        // 读取数据
        loadOrRefresh()

        // 根据悬浮广告开关显示或隐藏
        homeViewModel.homeDataRef.observe(this){
            // The floating container is shown only when float_status is "1"; any other value hides
            // it.
            binding.draggableContainer.visibility = if (AppConfig.selfads2.float_status == "1"
            )  View.VISIBLE else View.GONE

        }

        // 显示悬浮按钮
        homeViewModel.homeDataList.observe(this){
            // The interstitial loads only when the flag is set, and one AdManager is reused across
            // emissions until onDestroy.
            if (MainViewModel.plugInAdEnabled) {
                scopeNetLife {
                    if (adHelper == null) {
                        adHelper = AdManager(activityReference)
                    }
                    adHelper?.loadInterstitialAd(AppConfig.interstitial2)
                }
            }
            // The close listener is set again on each emission, and closing only hides the
            // container.
            binding.closeImage.throttleClick {
                binding.draggableContainer.visibility = View.GONE
            }
            // 显示悬浮图片
            binding.run {
                if (AppConfig.selfads2.float_status == "1") {
                    Glide.with(getAppCompatActivity())
                        .load(AppConfig.selfads2.float_pic)
                        .transform(RoundedCorners(6))
                        .into(initAdImage)
                    initAdImage.throttleClick {
                        try {
                            // Links that no activity can handle are ignored, so the app does not
                            // crash.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.selfads2.float_link)))
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }else{
                    draggableContainer.visibility = View.GONE
                }
            }
        }
        // 观察配置
        mainViewModel.configData.observe(this) {
            // An error blocks the screen with a dialog: one button opens the download list, the
            // other calls restartBaseRequest.
            if (it.errorMsg.isNotEmpty()) {
                XPopup.Builder(getAppCompatActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(false)
                    .asConfirm(
                        "温馨提示",
                        "失败详情=》" + it.errorMsg,
                        "重新加载",
                        "我的下载",
                        {
                            startActivity(Intent(this, DownListActivity::class.java))
                        }, {
                            mainViewModel.restartBaseRequest()
                        }, false
                    ).show()
            }else{
                refreshAllData()
            }
        }
        //使用事件总线通知 用户观看了视频
        LiveEventBus.get<String>("watchVideo").observe(getAppCompatActivity(),watchVideoObserver)
        // Both bus observers use the activity as owner and are also removed explicitly in
        // onDestroy.
        LiveEventBus.get<String>("tabPos").observe(getAppCompatActivity(),tabPosObserver)
    }

    override fun onResume() {
        super.onResume()
        // Unread state and the update check are repeated each time the screen comes back to the
        // front.
        mainViewModel.getUnRead()
        update()
    }

    override fun onDestroy() {
        adHelper?.release()
        adHelper = null
        LiveEventBus.get<String>("watchVideo").removeObserver(watchVideoObserver)
        LiveEventBus.get<String>("tabPos").removeObserver(tabPosObserver)
        super.onDestroy()
    }

    override fun onStart() {
        // Runs on every start, including a return from the background.
        MxDialog.show(this, "https://config.example/dialog.txt")
        super.onStart()
    }

    // 监听首页tab切换
    private val tabPosObserver = Observer<String> {
        binding.mainNav.selectedItemId = R.id.menu_home
    }

    // 计数上传事件
    private val watchVideoObserver = Observer<String> {
        uploadWatchTime()
    }


    private fun initListeners() {


    }


    private fun loadOrRefresh() {
        // If any of the three values is empty, base settings are requested instead, and the
        // configData observer starts the refresh after a result without an error.
        if (AppConfig.jKey2.isEmpty() || AppConfig.hostList2.isEmpty() || NetConfig.host.isEmpty()) {
            mainViewModel.getBaseApi()
            return
        }
        refreshAllData()
    }

    /**
     * Loads home content, the game and comic rules, share config, notice and unread count, and
     * also tries a watch-time upload.
     */
    private fun refreshAllData() {
        homeViewModel.getHomeDataList()
        // 加载 配置数据
        homeViewModel.getGameRule()
        homeViewModel.getComicRule()
        mainViewModel.setConfigUpdatePending()
        mainViewModel.getShareConfig()
        mainViewModel.getHomeNotice()
        initListeners()
        uploadWatchTime()
        mainViewModel.getUnRead()
    }


    private fun uploadWatchTime() {

        AppConfig.run {
            // Watch time is tracked and uploaded only for logged-in users.
            if (userinfo.token.isNotEmpty()){
                // On a new day all counters are reset to zero before the threshold is checked.
                if (isNewDay()){
                    watchVideoData = watchVideoData.copy(
                        time = 0L,
                        currentTime = 0L,
                        totalPoint = 0,
                        rewardNum = 0,
                        point = 0,
                        status = true
                    )
                }
                watchVideoData.run {
                    // The threshold is strict: a time of 30 does not upload, but 31 does.
                    if (this.time > 30 && !watchTimeUploading) {
                        watchTimeUploading = true
                        this@MainActivity.scopeNetLife {
                            try {
                                val partData = PartData()
                                val currentTime = System.currentTimeMillis()
                                // The target id comes from the current record, and the duration is
                                // AppConfig.watchVideoData.time read when the request is built.
                                val partDataItem = PartDataItem(
                                    "watchvideo",
                                    target_id = id,
                                    duration = AppConfig.watchVideoData.time,
                                    currentTime
                                )
                                val list = ArrayList<PartDataItem>()
                                list.add(partDataItem)
                                // The event id is the MD5 of the timestamp string, so each upload
                                // gets a different id.
                                partData.event_id = CryptoUtils.md5(currentTime.toString())
                                partData.list = list
                                val body = Gson().toJson(partData)
                                Post<Empty2Bean>(AppConfig.participationUrl) {
                                    json(body)
                                    converter = LoggingJsonConverter()
                                }.await()
                                LogCat.d("时间上传成功")
                                // Reached only after await succeeds; a failed request skips this
                                // reset, so the time keeps adding up and a later trigger sends it
                                // again.
                                AppConfig.watchVideoData = copy("", 0)
                            } finally {
                                watchTimeUploading = false
                            }

                        }
                    }
                }
            }
        }

    }


    private fun update() {
        // Before any update data arrives, the default UpdateData is used, and a null package name
        // ends the check.
        val packageName = updateData.package_name
            if (packageName == null) return
            val updateBean = UpdateBean().apply {
                version = updateData.version_name
                updateUrl = updateData.lanzou_dow_url
            }
            // One fixed package name is excluded from the install prompt.
            if (packageName == "com.czwhhg.apv") {
                return
            }
            // The prompt appears only for an already downloaded APK: one button launches the new
            // package, the other calls isApkFileValid.
            if (ApkUpdateHelper.isApkDownloaded(updateBean)) {
                XPopup.Builder(this)
                    .asConfirm(
                        "温馨提示", "由于系统重大升级，当前版本不可用，请安装新版后卸载当前版本！", "立即安装", "打开新版", {
                            AppUtils.launchApp(this, packageName)
                        }, {
                            ApkUpdateHelper.isApkFileValid(this, updateBean)
                        }, false
                    ).show()
            }

    }

    /**
     * Back presses are always intercepted and show the exit popup instead of closing the activity.
     */
    private val backPressCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            if (popupView == null) {
                popupView = XPopup.Builder(getAppCompatActivity())
                    .asCustom(ExitPopup(getAppCompatActivity()))
            }

            // The popup is built once and shown only when it is dismissed, so repeated back
            // presses do not stack copies.
            if (popupView?.let { it.isDismiss } == true) {
                popupView?.show() // 显示弹窗
            }
        }
    }


    private fun onNavItemSelected(
        binding: ActivityMainBinding,
        it: MenuItem
    ): Boolean {
        // Menu ids map to the fragments' order, and pages switch without a scroll animation.
        when (it.itemId) {

            R.id.menu_home -> binding.mainPager.setCurrentItem(
                0,
                false
            )

            R.id.menu_topic ->
                binding.mainPager.setCurrentItem(
                    1,
                    false
                )

            R.id.menu_find ->
                binding.mainPager.setCurrentItem(
                    2,
                    false
                )

            R.id.menu_mine ->
                binding.mainPager.setCurrentItem(
                    3,
                    false
                )
        }
        // Returning true for every item keeps the tapped item shown as selected.
        return true
    }

}
