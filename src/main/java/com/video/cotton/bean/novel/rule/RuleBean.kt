/*
 * Read-only data classes holding a response code, a message and a list of nested rules, with every
 * field defaulted so an instance can be built with no arguments.
 */
package com.video.cotton.bean.novel.rule

data class RuleBean(
    val code: Int = 0,
    val message: String = "",
    val rules: List<Rule> = listOf()
) {
    /**
     * Nested record of string settings plus an integer thread count; each field defaults to an
     * empty string or zero.
     */
    data class Rule(
        val author_rule: String = "",
        val charset: String = "",
        val content_rule: String = "",
        val datatype: String = "",
        val description_rule: String = "",
        val host: String = "",
        val isDetailPrefix: String = "",
        val isreferer: String = "",
        val list_rule: String = "",
        val listpage_rule: String = "",
        val name_rule: String = "",
        val offc: String = "",
        val pctowap_rule: String = "",
        val pic_rule: String = "",
        val resultImgPrefix: String = "",
        val resultLinkPrefix: String = "",
        val search_rule: String = "",
        val threads: Int = 0,
        val title: String = "",
        val waptopc_rule: String = "",
        val zyid: String = ""
    )
}
