/*
 * Mutable item pairing a video URL and an image URL, both with fixed non-empty defaults, plus an
 * untyped ad slot.
 */
package com.video.cotton.bean

data class DrawItem(
    var videoUrl: String = "http://txmov2.a.yximgs.com/upic/2019/07/19/12/BMjAxOTA3MTkxMjU3MjlfNTY3OTU0NTk3XzE1MzYyNzM5ODQ2XzBfMw==_b_Bd2fc488a8ab090d1c3465148377170d3.mp4?tag=1-1575252564-unknown-0-aaf0c6fdzc-b504707e26db6a3b",
    var imgUrl: String = "https://ali2.a.yximgs.com/bs2/multicover/253195749553086557.jpg",
    var ad: Any? = null
) {
    /**
     * Recomputed on every read, so assigning ad later changes the result.
     */
    val isNormal: Boolean
        get() = ad == null
}
