/*
 * Loads the member info and init data for WelfareActivity, then fills its reward list and binding
 * and updates AppConfig.watchVideoData. Both requests are created before either is awaited. A
 * failed user request falls back to an empty Userinfo, but a failed init request is not caught
 * here.
 */
package com.video.cotton.ui

import com.drake.brv.utils.models
import com.drake.net.Get
import com.video.cotton.bean.Userinfo
import com.video.cotton.bean.WelfareBean
import com.video.cotton.bean.WelfareData
import com.video.cotton.databinding.ActivityWelfaresBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadWelfare(
    activity: WelfareActivity,
) {
    val userinfoRequest =
        Get<Userinfo>(AppConfig.memberInfoUrl) { converter = FallbackJsonConverter() }
    val welfareRequest =
        Get<WelfareData>(AppConfig.initUrl) { converter = FallbackJsonConverter() }

    val binding: ActivityWelfaresBinding = activity.binding

    // Without a token, or when the request fails, an empty user is shown
    val userinfo = try {
        if (AppConfig.userToken.isNotEmpty()) {
            userinfoRequest.await().also { activity.applyUserinfo(it, false) }
        } else {
            Userinfo()
        }
    } catch (e: Exception) {
        Userinfo()
    }

    activity.welfareData = welfareRequest.await()
    val welfareData = activity.welfareData

    activity.rewardList = welfareData.advertisement.reward
    // Each reward gets the rewardNum held before this load, because watchVideoData is replaced
    // only further down.
    activity.rewardList.forEach {
        it.currentNum = AppConfig.watchVideoData.rewardNum
    }
    binding.recyclerVideo.models = activity.rewardList

    val rewards = welfareData.watchvideo.value.reward
    // An empty reward list, or a point that fails toInt, gives 0.
    val point = try {
        rewards.first().point.toInt()
    } catch (e: Exception) {
        0
    }
    val watchSeconds = try {
        // watch_times is read as minutes, so 5 becomes 300 seconds; a failed conversion gives 0.
        welfareData.watchvideo.value.watch_times.toLong() * 60
    } catch (e: Exception) {
        0L
    }
    AppConfig.watchVideoData = AppConfig.watchVideoData.copy(
        watchTime = watchSeconds,
        point = point,
        name = welfareData.site_info.point_name,
        shareType = welfareData.share_type,
    )

    // This is built last, so it gets the updated watchVideoData.
    binding.welfare = WelfareBean(
        userinfo,
        welfareData,
        AppConfig.watchVideoData
    )
}
