/*
 * A list type whose entries each hold a video id, picture and title.
 */
package com.video.cotton.bean

import java.util.ArrayList

class MoreVideo : ArrayList<MoreVideo.MoreVideoItem>(){
    data class MoreVideoItem(
        val id: String = "",
        val pic: String = "",
        val title: String = ""
    )
}
