/*
 * Carries the user's share quota and invite codes; all fields are mutable with zero or empty
 * defaults.
 */
package com.video.cotton.bean

data class ShareConfig(
    var compulsory_share_count: Int = 0,           //强制分享个数
    var compulsory_share_switch: Int = 0,          //强制分享开关
    var parent_invite_code: String = "",           //上级邀请码
    var user_invite_code: String = "",             //用户邀请码
    var user_share_count: Int = 0                  //用户已分享个数
)
