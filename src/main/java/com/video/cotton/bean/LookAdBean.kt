package com.video.cotton.bean

import androidx.databinding.BaseObservable

/**
 * 广告数据
 */
data class LookAdBean(
    var indexStr: Int = 0,
    var isLookAd: Boolean = false
): BaseObservable()
