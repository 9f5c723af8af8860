/*
 * Holds a user profile that can be passed as a Parcelable, with blank or zero defaults for every
 * field, and builds a masked email for display.
 */
package com.video.cotton.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Userinfo(
    var avatar: String = "",
    val token: String = "",
    val user_name: String = "",
    var user_nick_name: String = "",
    val member_id: String = "",
    val source_member: String = "",
    val username: String = "",
    var nickname: String = "",
    val mobile: String = "",
    var email: String = "",
    val status: String = "",
    var headimg: String = "",
    val invite_code: String = "",
    val realname: String = "",
    val sex: String = "",
    val birthday: String = "",
    val point: String = "0",
    val balance_money: String = "0.0",
    val sign_time: String = "",
    val password: Int = 0,
    val cycle_sigin: Int = 0,
    val sign_days_series: Int = 0,
    val exchange_money: String = "0",
) : Parcelable {

    // 脱敏邮箱显示
    fun getMaskedEmail(): String {
        if (email.isEmpty()) return "绑定邮箱"
        val atIndex = email.indexOf('@')
        // An address with no '@' (index -1) or starting with '@' is returned unmasked.
        if (atIndex <= 0) return email
        
        val prefix = email.substring(0, minOf(3, atIndex))
        val suffix = email.substring(atIndex)
        return "$prefix***$suffix"
    }
}
