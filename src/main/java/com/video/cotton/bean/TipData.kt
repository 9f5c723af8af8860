/*
 * A list type whose items each carry one video name, empty by default.
 */
package com.video.cotton.bean

import java.util.ArrayList

class TipData : ArrayList<TipData.TipDataItem>(){
    data class TipDataItem(
        val vod_name: String = ""
    )
}
