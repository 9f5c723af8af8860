/*
 * Pairs a token with a Userinfo; both default, allowing no-argument construction.
 */
package com.video.cotton.bean

data class RegisterLoginBean(
    val token: String = "",
    val user_info: Userinfo = Userinfo()
)
