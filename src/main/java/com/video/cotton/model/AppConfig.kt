package com.video.cotton.model

import com.core.engine.AppHolder
import com.drake.serialize.serialize.serial
import com.video.cotton.App
import com.video.cotton.bean.ConfigData
import com.video.cotton.bean.Parse
import com.video.cotton.bean.Userinfo
import com.video.cotton.bean.WatchVideoData
import java.util.Calendar

/**
 * The app's one store of settings: the URL names it requests (paths relative to the host that
 * AppHolder.initialize sets), the host lists, the key, the user, the ad ids and switches the
 * server's config gives, and the time marks of the reward-ad gates. Values the app must keep over
 * a restart are serialized (drake Serialize); the config values are set again on every start.
 */
object AppConfig {

    // ---------------------------------------------------------------- hosts and key

    /** The hosts the base host list is fetched from: the app's host setting. */
    val defaultHosts: List<String> by lazy {
        listOf(App.application.getString(com.czwhhg.apv.R.string.default_host))
    }

    /** API hosts from the base response (DomainData.api). */
    var hostList2: ArrayList<String> by serial(ArrayList())

    /** Danmaku hosts from the base response (DomainData.dmk). */
    var dmHostList2: ArrayList<String> by serial(ArrayList())

    /** Hosts whose requests carry the login headers (DomainData.activities). */
    var loginList2: ArrayList<String> by serial(ArrayList())

    /** Domain version of the base response; a config with another version reloads the base once. */
    var domainUpVer: Int = 0

    /** Key of the encrypted response data: the app's key setting. */
    val jKey2: String by lazy { App.application.getString(com.czwhhg.apv.R.string.data_key) }

    /** Device mark sent with the requests (hash of the device id and the time of the config request). */
    var uuid2: String by serial("")

    /** Version number of the last update check; a value other than this build's drops the host list. */
    var versionNum2: Int by serial(0)

    /** Other download address of the app (update check), shared in text shares. */
    var shareUrl2: String by serial("")

    /** True until the user agreed to the privacy terms. */
    var privacy: Boolean by serial(true)

    /** The host list and the key are there: the start needs no base request. */
    val isInitialized: Boolean get() = hostList2.isNotEmpty() && jKey2.isNotEmpty()

    val appVersion: String
        get() = App.application.packageManager
            .getPackageInfo(App.application.packageName, 0).versionName ?: ""

    // ---------------------------------------------------------------- user

    var userinfo: Userinfo by serial(Userinfo())

    val userToken: String get() = userinfo.token

    val shareCode2: String get() = userinfo.invite_code

    var watchVideoData: WatchVideoData by serial(WatchVideoData())

    val pointsName: String get() = watchVideoData.name

    // ---------------------------------------------------------------- config (ConfigData)

    var isDanMu2: Boolean = false
    var contanct2: String = ""
    var detailNotice2: String = ""
    var parseList2: ArrayList<Parse> = ArrayList()
    var notice2: ConfigData.Notice = ConfigData.Notice()
    var selfads2: ConfigData.Selfads = ConfigData.Selfads()
    var hotList2: ArrayList<ConfigData.SearchHot> = ArrayList()

    /** Seconds between the pushes of novels and comics. */
    var novelCTime2: Long = 0
    var isCsjDj: Boolean = false
    var djJieSuo2: Int = 1
    var djMianFei2: Int = 1
    var validity: Long = 0
    var withdrawTimeStored: String = ""

    /** Minutes a reward ad unlocks downloading, feedback and 催更, games, withdrawing. */
    var dTime: Long = 0
    var fTimeAndCgTime: Long = 0
    var playTime: Int = 0
    var withdrawTime: Long = 0

    /** Md5 of the last notice the user confirmed, and whether it was to be shown once only. */
    var noticeMd5: String by serial("")
    var firstNotice: Boolean by serial(true)

    // ---------------------------------------------------------------- ads

    /** Ad ids of the config (adscofnig.ads_code_config). */
    var adsCode: ConfigData.Adscofnig.AdsCodeConfig by serial(ConfigData.Adscofnig.AdsCodeConfig())

    val adId: String get() = adsCode.appId
    val adKey: String get() = adsCode.appKey
    val banner2: String get() = adsCode.banner
    val interstitial2: String get() = adsCode.interstitial
    val nativeAd: String get() = adsCode.native
    val reward2: String get() = adsCode.reward
    val splash2: String get() = adsCode.splash

    // ---------------------------------------------------------------- reward-ad gates

    private var cgTime: Long by serial(0L)
    private var feedbackTime: Long by serial(0L)
    private var downloadTime: Long by serial(0L)
    private var oldPlayTime: Long by serial(0L)
    private var withdrawMarkTime: Long by serial(0L)

    fun markCgTime() {
        cgTime = System.currentTimeMillis()
    }

    fun markFeedbackTime() {
        feedbackTime = System.currentTimeMillis()
    }

    fun markDownloadTime() {
        downloadTime = System.currentTimeMillis()
    }

    fun markOldPlayTime() {
        oldPlayTime = System.currentTimeMillis()
    }

    fun markWithdrawTime() {
        withdrawMarkTime = System.currentTimeMillis()
    }

    private fun within(mark: Long, minutes: Long): Boolean =
        mark > 0 && System.currentTimeMillis() - mark < minutes * 60_000L

    /** Feedback opens without a reward ad while the last one's feedback window lasts. */
    val isFeedbackBlocked: Boolean get() = within(feedbackTime, fTimeAndCgTime)

    /** Downloads start without a reward ad while the last one's download window lasts. */
    fun shouldSkipDownloadTimer(): Boolean = within(downloadTime, dTime)

    /** Games open without a reward ad while the last one's game window lasts. */
    fun isPlayLimited(): Boolean = within(oldPlayTime, playTime.toLong())

    private var dailyMgDay: Int by serial(0)
    private var watchDay: Int by serial(0)

    private fun today(): Int = Calendar.getInstance().let {
        it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR)
    }

    /** True once a day, on the first check of the welfare counters of that day. */
    fun checkDailyMgState(): Boolean {
        val day = today()
        if (dailyMgDay == day) return false
        dailyMgDay = day
        return true
    }

    /**
     * True once a day, on the first upload check of the watch time of that day, when an earlier day was checked:
     * the very first check only records the day, so time watched before it is still uploaded.
     */
    fun isNewDay(): Boolean {
        val day = today()
        if (watchDay == day) return false
        val earlierDay = watchDay != 0
        watchDay = day
        return earlierDay
    }

    // ---------------------------------------------------------------- URL names (relative paths)

    const val configUrl = "/api/config"
    const val unreadMsgUrl = "/api/message/unread"
    const val initUrl = "/api/welfare/init"
    const val versionUrl = "/api/version"
    const val bulletinUrl = "/api/bulletin"

    const val indexUrl = "/api/index/more"
    const val indexDetailUrl = "/api/vod/detail"
    const val searchTitleUrl = "/api/search/title"
    const val searchVideoUrl = "/api/search/video"
    const val recommendVideoUrl = "/api/share/video"
    const val captchaUrl = "/api/captcha"
    const val playLogUrl = "/api/play/log"
    const val collectLogUrl = "/api/collect/log"
    const val memberInfoUrl = "/api/member/info"
    const val welfareUrl = "/api/welfare"
    const val withdrawPageUrl = "/api/withdraw/page"
    const val withdrawDetailUrl = "/api/withdraw/detail"
    const val recommendTeamUrl = "/api/recommend/team"
    const val myFeedbackUrl = "/api/feedback/mine"
    const val liveTvListUrl = "/api/live/list"
    const val rankingClassifyUrl = "/api/ranking/classify"
    const val rankingIndexUrl = "/api/ranking/index"
    const val cartoonUrl = "/api/cartoon"
    const val novelUrl = "/api/novel"
    const val articleUrl = "/api/article"

    const val usernameCheckUrl = "/api/member/login"
    const val emailUrl = "/api/member/email"
    const val regEmailCodeUrl = "/api/member/email/code"
    const val bindInviteUrl = "/api/member/invite/bind"
    const val playBatchAddUrl = "/api/play/batch"
    const val collectBatchAddUrl = "/api/collect/batch"
    const val addPlayLogUrl = "/api/play/add"
    const val addCollectLogUrl = "/api/collect/add"
    const val delCollectLogUrl = "/api/collect/del"
    const val logoutUrl = "/api/member/logout"
    const val modifyPasswordUrl = "/api/member/password"
    const val modifyNicknameUrl = "/api/member/nickname"
    const val signinUrl = "/api/welfare/signin"
    const val participationUrl = "/api/welfare/participation"
    const val addFeedbackUrl = "/api/feedback/add"
    const val bindEmailUrl = "/api/member/email/bind"
    const val resetPasswordUrl = "/api/member/password/reset"
    const val withdrawUrl = "/api/withdraw/apply"

    fun getIndexUrl() = "/api/index"
    fun getFilmLibraryUrl() = "/api/film/library"
    fun getRecommendPosterUrl() = "/api/share/poster"
    fun getRecommendQrcodeUrl() = "/api/share/qrcode"
    fun getAvatarImgsUrl() = "/api/member/avatars"
    fun memberAccountUrl() = "/api/member/account"
    fun getTopicIndexUrl() = "/api/topic/index"
    fun getTopicDetailUrl(id: Any, page: Any) = "/api/topic/detail?id=$id&page=$page"
    fun getModifyHeadImgUrl() = "/api/member/headimg"
    fun getReFeedbackUrl() = "/api/feedback/reply"
    fun getCommentPublishUrl() = "/api/comment/publish"

    /** Danmaku requests go to the danmaku host (relative to the API host while there is none). */
    fun getDanmuUrl(id: String) = "${AppHolder.dmHost}/api/danmu/list?id=$id"
    fun getDanmuAddUrl() = "${AppHolder.dmHost}/api/danmu/add"
}
