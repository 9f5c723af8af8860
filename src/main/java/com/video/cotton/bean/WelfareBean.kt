/*
 * Builds display text from user, welfare and video-watch data: sign-in prompts, a colored exchange
 * rule, a progress percent and a watch-time label. Each getter reads the mutable fields at call
 * time, so nothing is cached.
 */
package com.video.cotton.bean

import android.graphics.Color
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan

data class WelfareBean(
    var userinfo: Userinfo = Userinfo(),
    var welfareData: WelfareData = WelfareData(),
    var watchVideoData: WatchVideoData = WatchVideoData(),
){
    fun getSign_title() = "" + welfareData.site_info.point_name
    fun getSign_day():String {
        // Finds the reward for the day after the current streak. For example, a streak of 3
        // matches day 4.
        val index = welfareData.membersignin.reward.indexOfFirst {
            //继续签到
            it.day == userinfo.sign_days_series+1
        }
        // With no match, the last reward's point is used, or "0" if the list is empty.
        val point = if(index >= 0)
             welfareData.membersignin.reward.get(index).point
        else
            welfareData.membersignin.reward.lastOrNull()?.point ?: "0"
        return if(userinfo.sign_days_series == 0 ) "暂未签到，今日签到得${point}${welfareData.site_info.point_name}"
        else "" + userinfo.sign_days_series + "天，再签一天得${point}${welfareData.site_info.point_name}"
    }

    fun getExchange_rule() : CharSequence {
         // Pieces are appended in order, with the rates, exchange money and minimum quota colored
         // #39C5BB.
         return "".addSpan("${welfareData.PointExchangeConfig.base_rate}${welfareData.site_info.point_name}")
            .addSpan("")
            .addSpan("${welfareData.PointExchangeConfig.thousand_rate}", ColorSpan(Color.parseColor("#39C5BB")))
            .addSpan("${welfareData.site_info.point_name}")
            .addSpan("${userinfo.exchange_money}", ColorSpan(Color.parseColor("#39C5BB")))
            .addSpan("")
            .addSpan("${welfareData.PointExchangeConfig.min_quota}", ColorSpan(Color.parseColor("#39C5BB")))
    }
    fun getPro() : Int{
        // Float division truncated to Int, so 30 of 120 gives 25.
        return (watchVideoData.currentTime.toFloat()/watchVideoData.totalTime * 100).toInt()
    }
    fun getCurrentTitle() : String{
        // Values below 60 and below 600 take separate branches, and otherwise the integer quotient
        // of watchTime/60 is shown.
        return if(watchVideoData.watchTime/60.0 < 1){
            "" + watchVideoData.watchTime + ""
        }else if(watchVideoData.watchTime/60.0 < 10){
            "" + String.format("", watchVideoData.watchTime/60.0).toString() + ""
        }else{
            "" + (watchVideoData.watchTime/60).toInt() + ""
        }
    }
}
