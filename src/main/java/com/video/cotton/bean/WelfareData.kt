/*
 * Nested data classes model the welfare page's configuration: point exchange, activity list,
 * sign-in, withdrawal, ad and video-watch rewards, plus site naming. Every property has a default,
 * so constructing any class with no arguments gives an empty model of empty strings, zeros and
 * empty lists. The only behaviour is Memberrecommend.getSharePoint, which turns the three
 * invitation levels into styled text. Advertisement.Reward extends BaseObservable so it can be
 * used with data binding. Several names (Advertisement, Membersignin, Watchvideo) are declared
 * both at top level and inside ActivitiesList with different shapes.
 */
package com.video.cotton.bean

import android.graphics.Color
import androidx.databinding.BaseObservable
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan

// 福利model
data class WelfareData(
    var PointExchangeConfig: PointExchangeConfigs = PointExchangeConfigs(),
    var activities_list: ActivitiesList = ActivitiesList(),
    var addonIsExit: AddonIsExit = AddonIsExit(),
    var advertisement: Advertisement = Advertisement(),
    var cycles_sigin: Int = 0,
    var distributor: Distributor = Distributor(),
    var membersignin: Membersignin = Membersignin(),
    var memberwithdraw: Memberwithdraw = Memberwithdraw(),
    var share_type: String = "",
    var site_info: SiteInfo = SiteInfo(),
    var watchvideo: Watchvideo = Watchvideo()
) {
    /**
     * The exchange numbers are held as plain fields, and no conversion is computed in this class.
     */
    data class PointExchangeConfigs(
        var base_rate: Int = 0,
        var min_quota: Int = 0,
        var thousand_rate: Double = 0.0
    )

    /**
     * Inside this class the names Advertisement, Membersignin and Watchvideo resolve to the nested
     * versions below. WelfareData's own properties of the same names use the top-level classes
     * instead.
     */
    data class ActivitiesList(
        var advertisement: Advertisement = Advertisement(),
        var memberrecommend: Memberrecommend = Memberrecommend(),
        var membersignin: Membersignin = Membersignin(),
        var watchvideo: Watchvideo = Watchvideo()
    ) {
        data class Advertisement(
            var content: Content = Content(),
            var icon: String = "",
            var id: Int = 0,
            var name: String = "",
            var status: Int = 0,
            var title: String = "",
            var type: String = ""
        ) {
            /**
             * The type of point differs between activities: Int here and in Watchvideo, String in
             * Membersignin, and a Point object in Memberrecommend.
             */
            data class Content(
                var keywords: String = "",
                var point: Int = 0,
                var task_text: String = "",
                var text: String = ""
            )
        }

        data class Memberrecommend(
            var content: Content = Content(),
            var icon: String = "",
            var id: Int = 0,
            var name: String = "",
            var status: Int = 0,
            var title: String = "",
            var type: String = "",
            var point_name: String = ""
        ) {
            // Reward text for the three invitation levels, amounts highlighted
            fun getSharePoint(): CharSequence {
                // Each addSpan call appends to the text built so far. Calls with a ColorSpan
                // colour only the text they add; calls without one append plain text. For example,
                // with L1 "10" and point_name "金豆", the first line reads "一级邀请奖励: 10金豆" and "10金豆"
                // plus its newline are coloured. If L1 is empty, only "金豆" is coloured.
                return "一级邀请奖励: "
                    .addSpan(content.point.L1 + point_name + "\n", ColorSpan(Color.parseColor("#39C5BB")))
                    .addSpan("二级邀请奖励: ")
                    .addSpan(content.point.L2 + point_name + "\n", ColorSpan(Color.parseColor("#39C5BB")))
                    .addSpan("三级邀请奖励: ")
                    .addSpan(content.point.L3 + point_name + "\n", ColorSpan(Color.parseColor("#39C5BB")))
                    .addSpan(point_name + "可兑换现金")
            }

            data class Content(
                var keywords: String = "",
                var point: Point = Point(),
                var task_text: TaskText = TaskText(),
                var remark: String = "",
                var text: String = ""
            ) {
                /**
                 * The level values are strings and are concatenated directly with point_name, with
                 * no numeric formatting.
                 */
                data class Point(
                    var L1: String = "",
                    var L2: String = "",
                    var L3: String = ""
                )

                data class TaskText(
                    var step_1: String = "",
                    var step_2: String = "",
                    var step_3: String = ""
                )
            }
        }

        data class Membersignin(
            var content: Content = Content(),
            var icon: String = "",
            var id: Int = 0,
            var name: String = "",
            var status: Int = 0,
            var title: String = "",
            var type: String = ""
        ) {
            data class Content(
                var keywords: String = "",
                var point: String = "",
                var task_text: String = "",
                var text: String = ""
            )
        }

        data class Watchvideo(
            var content: Content = Content(),
            var icon: String = "",
            var id: Int = 0,
            var name: String = "",
            var status: Int = 0,
            var title: String = "",
            var type: String = ""
        ) {
            data class Content(
                var keywords: String = "",
                var point: Int = 0,
                var task_text: String = "",
                var text: String = ""
            )
        }
    }

    /**
     * Each activity key carries an Int. It covers the four ActivitiesList names plus readnovel and
     * unlockskit.
     */
    data class AddonIsExit(
        var advertisement: Int = 0,
        var memberrecommend: Int = 0,
        var membersignin: Int = 0,
        var readnovel: Int = 0,
        var unlockskit: Int = 0,
        var watchvideo: Int = 0
    )

    data class Advertisement(
        var activities_title: String = "",
        var cycle: String = "",
        var is_sustain: String = "",
        var max_fetch: String = "",
        var reward: List<Reward> = listOf()
    ) {
        /**
         * As a data class, equals, hashCode and copy cover num, point and currentNum. The setters
         * are the default ones, so assigning currentNum triggers no change notification from this
         * class.
         */
        data class Reward(
            var num: Int = 0,
            var point: String = "",

            var currentNum: Int = 0,
        //广告次数默认为0
        ) : BaseObservable()
    }

    data class Distributor(
        var data: String = "", var ddd: Int = 0
    )

    /**
     * Each Reward pairs a sign-in day number with its point value held as a string.
     */
    data class Membersignin(
        var cycle: String = "",
        var reward: List<Reward> = listOf()
    ) {
        data class Reward(
            var day: Int = 0,
            var point: String = ""
        )
    }

    /**
     * All withdrawal limits and the rate are strings, so callers must parse them before doing any
     * arithmetic.
     */
    data class Memberwithdraw(
        var max: String = "",
        var min: String = "",
        var rate: String = "",
        var transfer_type: String = ""
    )

    /**
     * This point_name is separate from Memberrecommend.point_name. The default applies only when
     * the value is not supplied.
     */
    data class SiteInfo(
        var point_name: String = "金豆", // 金币命名
    )

    /**
     * The wrapper fields describe the configuration record, and the reward rules themselves sit in
     * value.
     */
    data class Watchvideo(
        var app_module: String = "",
        var config_desc: String = "",
        var config_key: String = "",
        var create_time: Int = 0,
        var is_use: Int = 0,
        var modify_time: Int = 0,
        var site_id: Int = 0,
        var value: Value = Value()
    ) {
        data class Value(
            var activities_title: String = "",
            var cycle: String = "",
            var is_many: Int = 0,
            var is_sustain: String = "",
            var max_fetch: String = "",
            var reward: List<Reward> = listOf(),
            var watch_times: String = ""
        ) {
            /**
             * Unlike Advertisement.Reward, this reward has no currentNum and does not extend
             * BaseObservable.
             */
            data class Reward(
                var num: Int = 0,
                var point: String = ""
            )
        }
    }
}
