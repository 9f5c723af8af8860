/*
 * One page of withdrawal items plus total and page counts.
 */
package com.video.cotton.bean

data class MemberWithdrawData(
    var count: Int = 0,
    var list: List<MemberWithdrawItem> = listOf(),
    var page_count: Int = 0
)
