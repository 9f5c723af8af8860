/*
 * Mutable record of a balance, kept as a string, plus member identifiers.
 */
package com.video.cotton.bean

data class ExChangData(
    var balance_money: String = "",
    var member_account_id: String = "",
    var member_id: Int = 0
)
