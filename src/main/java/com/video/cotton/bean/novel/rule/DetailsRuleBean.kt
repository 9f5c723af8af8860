/*
 * Mutable holder for a sort flag, a position and three rule strings, all defaulted.
 */
package com.video.cotton.bean.novel.rule

data class DetailsRuleBean(
    var sort: Boolean = false,
    var pos: Int =0,
    var ruleLabel: String = "",
    var ruleHref: String = "",
    var ruleTitle: String = "",
)
