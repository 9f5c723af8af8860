/*
 * Backs a registration screen with two-way form fields. It checks a username or email sign-up
 * locally before handing it to request functions that run in scopeLife coroutines. Either register
 * path ends by writing registerResult: false on a failed check or, after the request, whether
 * AppConfig.userinfo.token is non-empty. Captcha loading, the email code request and a
 * sixty-second resend countdown share the countingDown flag, which blocks a second send or
 * countdown while one runs. The sync methods merge server play records and favourites with
 * ObjectBox rows by video id, saving what is missing locally and uploading what the server lacks.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.drake.interval.Interval
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.tooltip.toast
import com.video.cotton.bean.CaptchaImgData
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.PutCollect
import com.video.cotton.bean.PutRecord
import com.video.cotton.bean.RecordData
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import java.util.concurrent.TimeUnit

class RegisterViewModel : ViewModel() {

    val username = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val inviteCode = MutableLiveData<String>()
    val captchaId = MutableLiveData<String>()
    val captchaCode = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val emailCode = MutableLiveData<String>()
    val emailPassword = MutableLiveData<String>()
    val emailInviteCode = MutableLiveData<String>()
    val emailExtra = MutableLiveData<String>()
    var buttonText: String = ""

    /**
     * Observers get false from each failed form check; after a request finishes it reflects token
     * presence, so a request that throws still yields true if a token was already set.
     */
    val registerResult = MutableLiveData<Boolean>()

    val captchaImage = MutableLiveData<String>() //验证码图片

    val sendingCode = MutableLiveData<Boolean>() //是否正在发送验证码

    val countDown = MutableLiveData<Long>() //倒计时剩余秒数
    /**
     * Set by startCountDown and cleared in its finish block; while true, both sendEmailCode and
     * startCountDown return at once.
     */
    private var countingDown = false

    /**
     * Checks run in order username, password, password strength, captcha code, and the first
     * failing one toasts and stops; confirmPassword, captchaId and inviteCode are passed on as
     * empty strings when unset.
     */
    fun registerByUsername(){

        // 获取表单数据
        val usernameValue = username.value
        val passwordValue = password.value
        val confirmPasswordValue = confirmPassword.value
        val inviteCodeValue = inviteCode.value
        val captchaIdValue = captchaId.value
        val captchaCodeValue = captchaCode.value

        if (usernameValue.isNullOrEmpty()) {
            toast("")
            registerResult.postValue(false)
            return
        }

        if (passwordValue.isNullOrEmpty()) {
            toast("")
            registerResult.postValue(false)
            return
        }

        if (passwordStrength(passwordValue) < 2) {
            toast("")
            registerResult.postValue(false)
            return
        }

        if (captchaCodeValue.isNullOrEmpty()) {
            toast("")
            registerResult.postValue(false)
            return
        }

        // The call inside goes to a seven-argument function of the same name, not back into this
        // method.
        scopeLife {
            registerByUsername(usernameValue, passwordValue, confirmPasswordValue.orEmpty(), captchaIdValue.orEmpty(), captchaCodeValue, inviteCodeValue.orEmpty(), this@RegisterViewModel)
        }.catch {
            toast(it.message.toString())

            // An expired-captcha message fetches a fresh image and id so the next attempt uses a
            // new captcha.
            if (it.message == "验证码已失效") {
                getCaptchaImage()
            }

            LogCat.d("${it.message}")
        }.finally {
            registerResult.value =
                AppConfig.userinfo.token.isNotEmpty()
        }

    }

    /**
     * Checks email presence and format, the email code, then the password and its strength in that
     * order; invite code and extra are optional and may be passed on as null.
     */
    fun registerByEmail() {
        // 获取表单数据
        val emailValue = email.value
        val emailCodeValue = emailCode.value
        val emailPasswordValue = emailPassword.value
        val emailInviteCodeValue = emailInviteCode.value
        val emailExtraValue = emailExtra.value

        if (emailValue.isNullOrEmpty()) {
            toast("")
            registerResult.postValue(false)
            return
        }

        if (!matchesEmail(emailValue)) {
            toast("")
            registerResult.postValue(false)
            return
        }

        if (emailCodeValue.isNullOrEmpty()) {
            toast("")
            registerResult.postValue(false)
            return
        }

        if (emailPasswordValue.isNullOrEmpty()) {
            toast("")
            registerResult.postValue(false)
            return
        }

        if (passwordStrength(emailPasswordValue) < 2) {
            toast("")
            registerResult.postValue(false)
            return
        }

        scopeLife {
            registerByEmailRequest(emailValue, emailCodeValue, emailPasswordValue, this@RegisterViewModel, emailInviteCodeValue, emailExtraValue)
        }.catch {
            toast(it.message.toString())
            LogCat.d("${it.message}")
        }.finally {
            registerResult.value =
                AppConfig.userinfo.token.isNotEmpty()
        }

    }

    private fun matchesEmail(s: String): Boolean {
        val regex = kotlin.text.Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")
        return regex.matches(s)
    }

    /** 密码强度评分，0~3 */
    private fun passwordStrength(s: String): Int {
        var score = 0
        if (s.length >= 8) score++
        if (s.any { it.isLetter() }) score++
        if (s.any { it.isDigit() || !it.isLetterOrDigit() }) score++
        return score
    }

    /**
     * Does nothing while a countdown runs; sendingCode goes true before the request, and only the
     * failure branch here sets it back to false.
     */
    fun sendEmailCode() {
        if (countingDown) return

        val emailValue = email.value
        if (emailValue.isNullOrEmpty()) {
            toast("")
            return
        }
        if (!matchesEmail(emailValue)) {
            toast("")
            return
        }

        sendingCode.postValue(true)

        scopeLife {
            sendEmailCode(emailValue, this@RegisterViewModel)
        }.catch {
            // 发送失败，重置发送状态
            toast(it.message.toString())
            sendingCode.postValue(false)
            LogCat.d("${it.message}")
        }
    }

    /**
     * Both the id and the image come from one response, so the id sent with the next registration
     * matches the image shown.
     */
    fun getCaptchaImage() {
        scopeLife {
            // 请求验证码，返回验证码 ID 和图片数据
            val captchaResponse = Get<CaptchaImgData>(AppConfig.captchaUrl, block = { }).await()
            captchaId.postValue(captchaResponse.captcha_id)
            captchaImage.postValue(captchaResponse.img)
        }.catch {
            LogCat.d("${it.message}")
        }
    }

    /**
     * Posts 60 at once so observers see the full count before the first tick, then posts each tick
     * value from Interval once per second; finish clears the flag and posts 0.
     */
    internal fun startCountDown() {
        if (countingDown) return
        countingDown = true
        countDown.postValue(60L)

        Interval(1, 1, TimeUnit.SECONDS, 60)
            .subscribe {
                countDown.postValue(it)
            }
            .finish {
                countingDown = false
                countDown.postValue(0L)
            }
            .start()
    }

    /**
     * RecordData is iterated as a list of items. Both maps are keyed by video id with null ids
     * mapped to "", and associateBy keeps the last item for a repeated id.
     */
    internal fun syncPlayRecords(record: RecordData) {
        // 1. 读取本地记录
        val localRecords = ObjectBoxRepository.listRecordedVideos()

        // 2. 生成键到元素的映射
        val (remoteMap, localMap) = partitionByKey(
            items = record,
            others = localRecords,
            keyItem = { it.vod_id.orEmpty() },
            keyOther = { it.videoId.orEmpty() }
        )

        // A. 插入本地不存在的记录
        record.filter { it.vod_id !in localMap.keys }
            .forEach { item -> ObjectBoxRepository.saveVideo(item.toDBVideoData()) }

        // B. 上传服务器不存在的本地记录
        val remotes: List<DBVideoData> = localRecords.filter { it.videoId !in remoteMap.keys }
        // Only local rows whose id is absent from the server map are uploaded, so an unchanged
        // sync sends nothing.
        if (remotes.isNotEmpty()) {
            uploadPlayRecordsToServer(remotes)
        }
        // Re-saves every local record after the merge, including those just queued for upload.
        localRecords.forEachItem { ObjectBoxRepository.saveVideo(it) }
    }

    /**
     * Same merge as syncPlayRecords, applied to favourites: server items missing locally are
     * saved, and local rows missing on the server are uploaded.
     */
    internal fun syncCollectRecords(record: CollectData) {

        // 1. 读取本地记录
        val localRecords = ObjectBoxRepository.listCollects()

        // 2. 生成键到元素的映射
        val (remoteMap, localMap) = partitionByKey(
            items = record,
            others = localRecords,
            keyItem = { it.vod_id.orEmpty() },
            keyOther = { it.videoId.orEmpty() }
        )
        // A. 插入本地不存在的记录
        record.filter { it.vod_id !in localMap.keys }
            .forEach { item -> ObjectBoxRepository.saveCollect(item.toDBCollectData()) }

        // Compared by the same id keys built above, with null ids counted as "".
        val remotes: List<DBCollectData> = localRecords.filter { it.videoId !in remoteMap.keys }
        if (remotes.isNotEmpty()) {
            uploadCollectRecordsToServer(remotes)
        }
        localRecords.forEachItem { ObjectBoxRepository.saveCollect(it) }
    }


    /**
     * The empty check repeats the caller's; the two-argument call inside the coroutine is a
     * different function with this name, and no catch is attached here.
     */
    private fun uploadPlayRecordsToServer(remotes: List<DBVideoData>) {
        if (remotes.isEmpty()) return
        scopeLife {
            uploadPlayRecordsToServer(remotes, this@RegisterViewModel)
        }
    }

    /**
     * Same wrapper as uploadPlayRecordsToServer, for favourites.
     */
    private fun uploadCollectRecordsToServer(remotes: List<DBCollectData>) {
        if (remotes.isEmpty()) return
        scopeLife {
            uploadCollectRecordsToServer(remotes, this@RegisterViewModel)
        }
    }

    /**
     * Server strings that are null or not numeric become 0 through toLongOr and toIntOr, so "12a"
     * gives 0; play_ratio is stored in duration, and type 1 with isRecord marks the row as a play
     * record.
     */
    private fun RecordData.RecordDataItem.toDBVideoData(): DBVideoData =
        DBVideoData().apply {
            videoId = vod_id
            title = vod_name
            pic = vod_pic
            seriesName = plot_name
            type = 1
            isRecord = true
            duration = play_ratio.toLongOr()
            playTime = play_time.toLongOr()
            seriesIndex = plot_index.toIntOr()
            createTime = create_time.toLongOr()

        }

    /**
     * Only create_time is parsed here; the other fields are copied as they come.
     */
    private fun CollectData.CollectDataItem.toDBCollectData(): DBCollectData =
        DBCollectData().apply {
            this.videoId = vod_id
            this.title = vod_name
            this.pic = vod_pic
            this.blurb = vod_blurb
            this.type = 1
            this.createTime = create_time.toLongOr()
        }

    /**
     * Reverse of toDBVideoData: duration goes back to play_ratio as its decimal text, so a stored
     * 0 is sent as "0".
     */
    internal fun DBVideoData.toPutRecordItem(): PutRecord.Item =
        PutRecord.Item().apply {
            play_ratio = duration.toString()
            play_time = playTime.toString()
            plot_name = seriesName
            plot_index = seriesIndex
            create_time = createTime
            vod_id = videoId
            vod_name = title
            vod_pic = pic
        }

    /**
     * Maps a favourite row back to the upload item field by field, the reverse of toDBCollectData
     * without the type flag.
     */
    internal fun DBCollectData.toPutCollectItem(): PutCollect.Item =
        PutCollect.Item().apply {
            create_time = createTime
            vod_id = videoId
            vod_name = title
            vod_blurb = blurb
            vod_pic = pic
        }

    /**
     * Returns two independent id maps; items and others are not matched here, and callers compare
     * keys themselves.
     */
    private fun <T, K> partitionByKey(
        items: List<T>,
        others: List<K>,
        keyItem: (T) -> String,
        keyOther: (K) -> String
    ): Pair<Map<String, T>, Map<String, K>> {
        val itemMap = items.associateBy { keyItem(it) }
        val otherMap = others.associateBy { keyOther(it) }
        return itemMap to otherMap
    }

    /**
     * Falls back to default for null as well as for text that does not parse.
     */
    private fun String?.toLongOr(default: Long = 0L): Long = this?.toLongOrNull() ?: default

    private fun String?.toIntOr(default: Int = 0): Int = this?.toIntOrNull() ?: default

    private fun <T> List<T>.forEachItem(action: (T) -> Unit) {
        for (element in this) action(element)
    }
}
