/*
 * Holds one search request rule: query and header parameters, charset, cookie, paging and URL
 * settings. Every field has a default, so an instance can be built empty.
 */
package com.video.cotton.bean.novel.rule

import com.google.gson.Gson

data class SearchRuleBean(
    var params: List<Param> = listOf(),
    var cookie: String = "",
    var reqCharset: String = "",
    var page: String = "",
    var pagePos: Int = 0,
    var reqType: String = "",
    var headerparams: List<Param>? = listOf(),
    var is_route: String = "0",
    var url: String = "",
    var userAgent: String = "",
    var requestBody: Boolean = false,
    var urlRegx: String = "",
    var ruleLinkList: String = "",// 列表的数据解析
) {

    /**
     * Parses ruleLinkList, a nested JSON string, into a new DetailsRuleBean each time, so later
     * edits to that string show up on the next call.
     */
    fun getRuleLinkListRule(): DetailsRuleBean =
        Gson().fromJson(ruleLinkList, DetailsRuleBean::class.java)

    data class Param(
        var paramsKey: String = "",
        var paramsValue: String = "",
        var reqCharset: String = "",
    )
}
