package com.video.cotton.ui

import com.video.cotton.bean.TipData

/**
 * A search-tip response: code 1 with the tips in data, any other code with the server's msg.
 */
data class NewSearchTip(
    val code: Int = 0,
    val msg: String = "",
    val data: TipData? = null
)
