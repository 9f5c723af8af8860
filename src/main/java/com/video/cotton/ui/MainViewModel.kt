/*
 * Drives the app's startup network sequence and a few one-off fetches, publishing results through
 * LiveData for the UI. getBaseApi fetches a host list from AppConfig.defaultHosts[baseIndex] and
 * hands off to getConfig, which walks AppConfig.hostList2 by indexCount. onBaseFailed and
 * onConfigFailed advance those indexes and retry; once every config host fails, control falls back
 * to the next base host. Results are copied into AppConfig and the companion flags, and progress
 * messages are posted to requestState. The other methods (unread check, share config, invite
 * binding, update check, notice) each run one request in scopeLife and post what comes back.
 */
package com.video.cotton.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.alley.openssl.util.CryptoUtil
import com.core.engine.AppHolder
import com.core.engine.model.httpdns.HttpDnsResolver
import com.core.engine.support.CryptoUtils
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import com.drake.tooltip.toast
import com.video.cotton.App
import com.video.cotton.bean.ConfigData
import com.video.cotton.bean.DomainData
import com.video.cotton.bean.HomeNotice
import com.video.cotton.bean.RequestData
import com.video.cotton.bean.ShareConfig
import com.video.cotton.bean.UpdateData
import com.video.cotton.bean.WelfareData
import com.video.cotton.model.AppConfig
import com.video.cotton.model.DeviceIdUtil
import com.video.cotton.model.KeyedJsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Uses the Application as the context, so it does not hold on to an Activity.
     */
    val context: Context by lazy {
        getApplication<Application>()
    }

    val shareConfig: MutableLiveData<ShareConfig> by lazy {
        MutableLiveData<ShareConfig>()
    }
    val redTip: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val welfareData: MutableLiveData<WelfareData> by lazy { MutableLiveData<WelfareData>() }
    val bindCode: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Receives a progress or failure message at each step of the base and config sequence, so the
     * UI can show what is being tried.
     */
    val requestState: MutableLiveData<RequestData> by lazy { MutableLiveData<RequestData>() }

    /**
     * These flags are process-wide rather than per ViewModel, and getConfig overwrites the ad and
     * danmu flags on every successful config load.
     */
    companion object {
        var plugInAdEnabled: Boolean = true
        var openScreenEnabled: Boolean = true
        var duanjuEnabled: Boolean = true
        var videoAdEnabled: Boolean = true
        var timedAdEnabled: Boolean = true
        var updateFlag: Boolean = false
            private set
        var danmuEnabled: Boolean = true
        var watchTimes: Int = 0
            private set
        var rewardNum: Int = 0
            private set
        var pendingCode: String = ""
    }

    /**
     * Skips the request when there is no login token. Otherwise it decrypts the response's "data"
     * field with AppConfig.jKey2, and posts true to redTip only when the decrypted text equals
     * "true".
     */
    fun getUnRead() {
        scopeLife {
            if (AppConfig.userinfo.token.isEmpty()) {
                return@scopeLife
            }
            val content = Get<String>(AppConfig.unreadMsgUrl).await()

            val jsonObject = JSONObject(content)
            redTip.postValue(
                CryptoUtil.decrypt(
                    App.application,
                    jsonObject.getString("data"),
                    AppConfig.jKey2
                ) == "true"
            )
        }
    }

    /**
     * Fetches the welfare data and derives the watch-video reward settings from it. It updates
     * AppConfig.watchVideoData before posting the content to welfareData.
     */
    fun getShareConfig() {
        scopeLife {
            val content = Get<WelfareData>(AppConfig.initUrl, block = ShareConfigSetup()).await()
            // Stamps each advertisement reward with the reward count already stored in
            // AppConfig.watchVideoData.
            content.advertisement.reward.forEach {
                it.currentNum = AppConfig.watchVideoData.rewardNum
            }
            val rewardList = content.watchvideo.value.reward
            var rewardAmount = 0
            try {
                // Takes the point value of the first reward only. If the list is empty or the
                // value is not a number, the exception is swallowed and the amount stays 0.
                rewardAmount = Integer.parseInt(rewardList.first().point)
            } catch (e: Exception) {

            }

            var rewardInterval = 0L
            try {
                // watch_times is multiplied by 60, so "5" gives 300. A value that does not parse
                // leaves the interval at 0.
                rewardInterval = content.watchvideo.value.watch_times.toLong() * 60L
            } catch (e: Exception) {
            }

            AppConfig.watchVideoData = AppConfig.watchVideoData.copy(
                watchTime = rewardInterval,
                point = rewardAmount,
                name = content.site_info.point_name,
                shareType = content.share_type
            )
            welfareData.postValue(content)
        }
    }

    /**
     * With no argument it binds the stored pendingCode. An empty code returns without any request,
     * and any exception from the request is caught with no further action.
     */
    fun bindInviteCode(inviteCode: String = pendingCode) {
        if (inviteCode.isEmpty()) {
            return
        }
        scopeLife {
            bindInviteCodeRequest(this, inviteCode, this@MainViewModel)
        }.catch { }
    }

    private var baseApiScope: AndroidScope? = null
    private var baseIndex: Int = 0
    /**
     * Restarts the whole sequence from the first default host.
     */
    fun restartBaseRequest() {
        baseIndex = 0
        requestState.postValue(
            RequestData(
                type = "开始请求Base", tip = "请求重试Base\n================="
            )
        )
        getBaseApi()
    }

    /**
     * Cancels the current base request, then moves to the next default host. For example, with
     * three default hosts, the third failure makes baseIndex 3 and posts the final error to
     * configData instead of retrying.
     */
    fun onBaseFailed(message: String = "") {
        baseApiScope?.cancel()
        baseIndex++
        if (baseIndex < AppConfig.defaultHosts.size) {
            requestState.postValue(
                RequestData(
                    type = "Base：请求失败", tip = "Base请求失败，尝试下一个", errorMsg = message
                )
            )
            getBaseApi()
        } else {
            configData.postValue(
                ConfigData(
                    errorMsg = "Base全部失败:$message"
                )
            )
        }
    }

    private var configScope: AndroidScope? = null
    /**
     * Resets indexCount, so each base attempt starts its config tries from the first entry of the
     * new host list.
     */
    fun getBaseApi() {
        indexCount = 0
        baseApiScope = scopeLife {
            // Builds a client that resolves names through HttpDnsResolver, with 10-second connect
            // and read timeouts, for this base request only.
            val resolverClient = OkHttpClient.Builder().dns(HttpDnsResolver())
                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
            if (baseIndex < AppConfig.defaultHosts.size) {
                val host = AppConfig.defaultHosts[baseIndex]
                requestState.postValue(
                    RequestData(
                        "开始请求Base", "开始请求Base", host
                    )
                )
                // BaseApiRequestConfig: this client, cache written, PlainJsonConverter.
                val content = Get<DomainData>(
                    "$host/baitiane.json", block = BaseApiRequestConfig(resolverClient)
                ).await()
                LogCat.d(content)
                content.api?.apply {
                    if (isNotEmpty()) {
                        AppConfig.hostList2 = ArrayList()
                        AppConfig.hostList2 = this
                    }
                }
                // Each list replaces the stored one only when the response carries a non-empty
                // list; otherwise the previous values stay in place.
                content.dmk?.apply {
                    if (isNotEmpty()) {
                        AppConfig.dmHostList2.clear()
                        AppConfig.dmHostList2 = this
                    }
                }
                content.activities?.apply {
                    if (isNotEmpty()) {
                        AppConfig.loginList2.clear()
                        AppConfig.loginList2 = this
                    }
                }
                // A missing domain_up_ver gives 0. A non-numeric one throws and ends up in the
                // catch below, which counts as a base failure.
                AppConfig.domainUpVer = content.domain_up_ver?.toInt() ?: 0
                // An empty host list counts as a failed base host, because getConfig indexes into
                // hostList2.
                if (AppConfig.hostList2.isNotEmpty()) {
                    requestState.postValue(
                        RequestData(
                            "Base：请求成功", "Base请求成功"
                        )
                    )
                    getConfig()
                } else {
                    onBaseFailed("hostList为空")
                }
            } else {
                configData.postValue(
                    ConfigData(
                        errorMsg = "Base全部失败"
                    )
                )
            }
        }.catch {
            // An UnknownHostException is turned into a network-settings message; any other error
            // passes its own message to onBaseFailed.
            val message = if (it.toString().contains("UnknownHostException")) {
                "网络连接异常，请检查网络设置"
            } else {
                it.message.toString()
            }
            onBaseFailed(message)
        }
    }

    /**
     * Starts true, so one domain-version mismatch triggers one base reload. It stays false until
     * setConfigUpdatePending is called again.
     */
    private var configUpdatePending: Boolean = true

    fun setConfigUpdatePending() {
        configUpdatePending = true
    }
    private var indexCount: Int = 0

    val configData: MutableLiveData<ConfigData> by lazy { MutableLiveData<ConfigData>() }

    fun getConfig() {
        configScope = scopeLife {
            // Generates a new uuid2 on every config attempt from the device id plus the current
            // time.
            AppConfig.uuid2 =
                CryptoUtils.md5(DeviceIdUtil.getDeviceId(context) + System.currentTimeMillis())
            // indexCount stays in range: getBaseApi resets it to 0 only after a non-empty list,
            // and onConfigFailed checks the size before retrying.
            val trueUrl = AppConfig.hostList2[indexCount]
            val application = getApplication<Application>()
            requestState.postValue(
                RequestData(
                    type = "开始请求配置", tip = "开始请求配置", errorMsg = trueUrl
                )
            )
            // Initializes the shared engine with the current host and both host lists before the
            // config request, so the request below goes through it.
            AppHolder.initialize(
                application, trueUrl, AppConfig.hostList2, AppConfig.dmHostList2,
                KeyedJsonConverter(), ConfigRequestInitializer(application)
            )
            val content = Get<ConfigData>(AppConfig.configUrl, block = ConfigRequestSetup()).await()
            // The server moved to a new domain version: reload the base host list once
            if (AppConfig.domainUpVer != content.domain_up_ver && configUpdatePending) {
                // The flag is cleared before getBaseApi runs, so a second mismatch on the next
                // pass does not start another reload.
                configUpdatePending = false
                requestState.postValue(
                    RequestData("配置：请求成功", "配置请求成功,但有版本更新")
                )
                getBaseApi()
                return@scopeLife
            }
            AppConfig.isDanMu2 = content.danmu_status == 1
            AppConfig.contanct2 = content.contactus
            AppConfig.detailNotice2 = content.vod_detail_notice
            AppConfig.parseList2 = content.parsing
            AppConfig.dTime = content.motivate.motivate_down_time.toLong()
            AppConfig.fTimeAndCgTime = content.motivate.motivate_feedback_time.toLong()
            AppConfig.playTime = content.motivate.motivate_game_time
            AppConfig.withdrawTime = content.motivate.motivate_withdraw_time.toLong()
            AppConfig.adsCode = content.adscofnig.ads_code_config
            // The global ad switch is set first. Each feature flag below then needs both its own
            // field above 0 and isAdEnabled(), so turning the global switch off disables all of
            // them.
            com.quaterex.AsConfig.setAdEnabled(content.adscofnig.all_ad_switch > 0)
            plugInAdEnabled =
                content.adscofnig.plug_in_ads > 0 && com.quaterex.AsConfig.isAdEnabled()
            openScreenEnabled =
                content.adscofnig.openscreen_ad_switch > 0 && com.quaterex.AsConfig.isAdEnabled()
            duanjuEnabled =
                content.adscofnig.duanju_plug_in_ads > 0 && com.quaterex.AsConfig.isAdEnabled()
            videoAdEnabled =
                content.adscofnig.video_plug_in_ads > 0 && com.quaterex.AsConfig.isAdEnabled()
            timedAdEnabled =
                content.adscofnig.tp_plug_in_ads > 0 && com.quaterex.AsConfig.isAdEnabled()

            AppConfig.novelCTime2 = content.adscofnig.push_novelcartoon_time
            danmuEnabled =
                content.adscofnig.dm_ads_switch > 0 && com.quaterex.AsConfig.isAdEnabled()
            AppConfig.isCsjDj = content.adscofnig.csj_duanju_switch > 0
            AppConfig.djJieSuo2 = content.adscofnig.duanju_jiesuo
            AppConfig.djMianFei2 = content.adscofnig.duanju_mianfei
            AppConfig.notice2 = content.notice
            AppConfig.selfads2 = content.selfads
            AppConfig.validity = content.distributor.validity
            AppConfig.withdrawTimeStored = content.distributor.data
            AppConfig.hotList2 = content.search_hot
            // Success is posted only after every field has been copied, so configData observers
            // see the updated AppConfig.
            requestState.postValue(
                RequestData("配置：请求成功", "配置请求成功√")
            )
            configData.postValue(content)
        }.catch {
            onConfigFailed(it.message.toString())
        }
    }

    /**
     * Advances to the next config host. When the list runs out, it hands the failure to
     * onBaseFailed, which moves to the next base host and fetches a new list.
     */
    fun onConfigFailed(message: String = "") {
        configScope?.cancel()
        indexCount++
        if (indexCount < AppConfig.hostList2.size) {
            requestState.postValue(
                RequestData(
                    "配置：请求失败", "配置请求失败，尝试下一个×", "", message
                )
            )
            getConfig()
        } else {
            requestState.postValue(
                RequestData(
                    type = "配置：请求失败", tip = "配置请求全部失败，重新获取Base"
                )
            )
            onBaseFailed(message)
        }
    }

    val updateData: MutableLiveData<UpdateData> by lazy { MutableLiveData<UpdateData>() }

    /**
     * Stores the share URL and server version whatever the result. An update is posted only when
     * version_num differs from 210 and now_uopdate is 2. When force is true, the up-to-date toast
     * is shown in every other case.
     */
    fun checkUpdate(force: Boolean = false) {
        scopeLife {
            val content = Get<UpdateData>(AppConfig.versionUrl, block = CheckUpdateCacheConfig).await()
            AppConfig.shareUrl2 = content.other_url
            AppConfig.versionNum2 = content.version_num.toInt()
            if (210 != content.version_num.toInt() && content.now_uopdate == 2) {
                updateData.postValue(content)
            } else if (force) {
                toast("已经是最新版本")
            }
        }
    }

    val homeNotice: MutableLiveData<HomeNotice> by lazy { MutableLiveData<HomeNotice>() }

    /**
     * Fetches the home bulletin and posts it unchanged to homeNotice.
     */
    fun getHomeNotice() {
        scopeLife {
            val content = Get<HomeNotice>(AppConfig.bulletinUrl, block = HomeNoticeSetup()).await()
            homeNotice.postValue(content)
        }
    }
}
