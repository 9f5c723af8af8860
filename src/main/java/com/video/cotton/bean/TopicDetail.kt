/*
 * Describes one video entry in a topic, with a score computed on each read.
 */
package com.video.cotton.bean

data class TopicDetail (
    val type_id: Int=0,
    val vod_id: Int=0,
    val vod_name: String="",
    val vod_pic: String="",
    val vod_pic_slide: String="",
    val vod_remarks: String="",
    var type: Int=0,
    var ad: Any?=null
){
    /**
     * 随机评分 6.0~10.0分
     */
    private val rawScore:String =""
    val vod_score:String
        get() =
            if((rawScore.toFloatOrNull() ?: 0f)<=5.0){
                IntRange(6, 10).random().toString()+".0"
            }else {
                rawScore
            }
}
