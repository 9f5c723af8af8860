/*
 * Holds a captcha id and image string, both mutable and empty by default.
 */
package com.video.cotton.bean

data class CaptchaImgData(
    var captcha_id: String = "",
    var img: String = ""
)
