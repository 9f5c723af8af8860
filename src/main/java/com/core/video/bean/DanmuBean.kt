/*
 * Holds a list of bullet comments with a count, and turns each comment into one comma-separated
 * string: video time, type, RGB color, time, then three fixed zeros.
 */
package com.core.video.bean

import android.graphics.Color
import com.core.engine.support.AndroidUtils

data class DanmuBean(
    val danmus: List<Danmu> = emptyList(),
    val danum_count: Int = 0,
) {
    data class Danmu(
        val color: String = "#000000",
        val size: String = "",
        val text: String = "",
        val type: String = "",
        val videotime: Double = 0.0,
        val time: Long = 0){

        /**
         * 返回弹幕格式
         */
        fun getP():String{
            // A color string that fails to parse falls back to white, and masking with 0x00ffffff
            // drops the alpha byte, so "#80FF0000" gives 16711680.
            val color = try {
                Color.parseColor(color)
            } catch (e: Exception) {
                AndroidUtils.ignore(e)
                Color.parseColor("#FFFFFF")
            } and 0x00ffffff
            //格式: videotime,type,颜色(去掉透明度的RGB值),time,0,0,0
            val p = videotime.toString()+","+type+","+color+","+time+",0,0,0"
           return  p
        }
    }
}
