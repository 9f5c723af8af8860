/*
 * Stores one rule set as an ObjectBox entity of plain string and integer columns. The id default
 * of 0 lets ObjectBox assign a new id on the first put, and every other field defaults to empty or
 * zero.
 */
package com.video.cotton.bean.novel.rule

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DBRuleBean(
    @Id var id: Long = 0L,
    var zyid: String = "",
    var title: String = "",
    var offc: String = "",
    var host: String = "",
    var threads: Int = 0,
    var isreferer: String = "",
    var isDetailPrefix: String = "",
    var resultImgPrefix: String = "",
    var resultLinkPrefix: String = "",
    var waptopc_rule: String = "",
    var pctowap_rule: String = "",
    var charset: String = "",
    var listpage_rule: String = "",
    var name_rule: String = "",
    var author_rule: String = "",
    var pic_rule: String = "",
    var description_rule: String = "",
    var search_rule: String = "",
    var list_rule: String = "",
    var content_rule: String = ""
)
