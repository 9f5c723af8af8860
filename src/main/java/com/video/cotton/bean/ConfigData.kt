/*
 * Holds a tree of mutable configuration values, with ConfigData as the root and each nested data
 * class grouping one section; the game rules nest down through Ncgcjrule, Game, Rule, ListRule and
 * SearchRule. Every property has a default, so each class can be built with no arguments. The
 * classes carry values only and get equals, hashCode, copy and toString from being data classes.
 */
package com.video.cotton.bean

import java.io.Serializable

/**
 * The list fields start as new empty ArrayLists and the strings start empty, so a fresh instance
 * has no entries rather than nulls.
 */
data class ConfigData(
    var adscofnig: Adscofnig = Adscofnig(),
    var danmu_status: Int = 0,
    var distributor: Distributor = Distributor(),
    var motivate: Motivate = Motivate(),
    var ncgcjrule: Ncgcjrule = Ncgcjrule(),
    var notice: Notice = Notice(),
    var selfads: Selfads = Selfads(),
    var parsing: ArrayList<Parse> = ArrayList(),
    var search_hot: ArrayList<SearchHot> = ArrayList(),
    var contactus: String = "",
    var errorMsg: String = "",
    var domain_up_ver: Int = 0,
    var vod_detail_notice: String = "",
) {
    /**
     * Most switches default to 0, but duanju_jiesuo and duanju_mianfei default to 1, so a
     * default-built instance differs on those two.
     */
    data class Adscofnig(
        var ads_code_config: AdsCodeConfig = AdsCodeConfig(),
        var plug_in_ads: Int = 0,
        var duanju_plug_in_ads: Int = 0,
        var video_plug_in_ads: Int = 0,
        var tp_plug_in_ads: Int = 0,
        var all_ad_switch: Int = 0,
        var openscreen_ad_switch: Int = 0,
        var push_novelcartoon_time: Long = 0,
        var dm_ads_switch: Int = 0,
        var csj_duanju_switch: Int = 0,
        var duanju_jiesuo: Int = 1,
        var duanju_mianfei: Int = 1,
    ) {
        /**
         * Serializable on its own; as a nested class that is not inner, it holds no reference to
         * the enclosing Adscofnig, which is not Serializable.
         */
        data class AdsCodeConfig(
            var appId: String = "",
            var appKey: String = "",
            var banner: String = "",
            var draw: String = "",
            var interstitial: String = "",
            var native: String = "",
            var reward: String = "",
            var splash: String = ""
        ) : Serializable
    }

    data class Distributor(
        var data: String = "",
        var validity: Long = 0
    )

    data class Motivate(
        var motivate_down_time: Int = 0,
        var motivate_feedback_time: Int = 0,
        var motivate_game_time: Int = 0,
        var motivate_withdraw_time: Int = 0
    )

    /**
     * cartoon and novel are typed Any and default to a bare Any with no fields, so only game has a
     * declared structure.
     */
    data class Ncgcjrule(
        var cartoon: Any = Any(),
        var game: Game = Game(),
        var novel: Any = Any()
    ) {
        /**
         * rule defaults to an empty read-only list.
         */
        data class Game(
            var rule: List<Rule> = listOf(),
            var version: Long = 0
        ) {
            /**
             * sort and type default to 0 and isReferer defaults to false.
             */
            data class Rule(
                var author_rule: String = "",
                var charset: String = "",
                var content_rule: String = "",
                var description_rule: String = "",
                var detailPrefix: String = "",
                var host: String = "",
                var imgPrefix: String = "",
                var isReferer: Boolean = false,
                var linkPrefix: String = "",
                var list_rule: ListRule = ListRule(),
                var name_rule: String = "",
                var page_rule: String = "",
                var pic_rule: String = "",
                var search_rule: SearchRule = SearchRule(),
                var sort: Int = 0,
                var title: String = "",
                var type: Int = 0
            ) {
                /**
                 * sort here is a Boolean, unlike the Int sort on Rule.
                 */
                data class ListRule(
                    var pos: Int = 0,
                    var ruleHref: String = "",
                    var ruleLabel: String = "",
                    var ruleTitle: String = "",
                    var sort: Boolean = false
                )

                /**
                 * headers and params are lists of key/value objects rather than maps, so their
                 * order is kept and the same key may appear more than once.
                 */
                data class SearchRule(
                    var headers: List<Header> = listOf(),
                    var page: String = "",
                    var pagePos: Int = 0,
                    var params: List<Param> = listOf(),
                    var reqCharset: String = "",
                    var reqType: String = "",
                    var ruleLinkList: String = "",
                    var url: String = ""
                ) {
                    data class Header(
                        var headKey: String = "",
                        var headValue: String = ""
                    )
                    data class Param(
                        var paramsKey: String = "",
                        var paramsValue: String = ""
                    )
                }
            }
        }
    }
    /**
     * oneread and status are Strings defaulting to "0", so they compare as text, not numbers.
     */
    data class Notice(
        var content: String = "",
        var oneread: String = "0",
        var status: String = "0"
    ):Serializable

    /**
     * Each status field is a String defaulting to "0".
     */
    data class Selfads(
        var home_status: String = "0",
        var float_status: String = "0",
        var play_status: String = "0",
        var float_link:String = "",
        var float_pic:String = "",
        var adsflow_content:String = "",
    ):Serializable
    /**
     * Serializable like Notice and Selfads, though ConfigData itself is not.
     */
    data class SearchHot(
        var keyid: Int = 0,
        var sort_order: Int = 0,
        var sub_title: String = "",
        var title: String = "",
        var vid: Int = 0
    ):Serializable
}
