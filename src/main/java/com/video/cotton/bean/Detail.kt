/*
 * Holds one title's detail data and the viewer's current choice of source, parse entry and episode
 * as three mutable indices. The getters check each index against the current player's lists,
 * correct it where needed and write selection flags onto the Player, Parse and SeriesData items,
 * so reading them changes shared list state. nextSeries moves the episode index, and the other
 * members build display strings.
 */
package com.video.cotton.bean

import android.graphics.Color
import com.drake.logcat.LogCat
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.drake.tooltip.toast
import org.jsoup.internal.StringUtil

data class Detail(val area: List<String> = listOf(),
                  val actors: List<String> = listOf(),
                  val director: List<String> = listOf(),
                  val id: Int = 0,
                  val pic: String = "",
                  val players: List<Player> = listOf(),
                  val score: String = "",
                  val year: String = "",
                  val title: String = "",
                  val blurb: String = "",
                  val type_name: String = "",
                  var type_id_1: Int = 0,
                  var advert_switch: String = "off") {

    /*短剧
    * */
    fun isShort() = type_id_1 == 46

    /*直播
    * */
    fun isLive() = type_id_1 == 33

    /**
     * Joins year and type name, then every area, with slashes: year "2020", type "Drama" and areas
     * US and UK give "2020/Drama/US/UK". An empty area list drops the last part.
     */
    fun getTag(): String = "$year/$type_name" + if (area.isNotEmpty()) "/" + StringUtil.join(area, "/") else ""

    /*导演*/
    val mActor: String
        get() = "导演：" + (if (director.isNotEmpty()) StringUtil.join(director, ",") else "不详")

    /*演员*/
    val mDirector: String
        get() = "演员：" + (if (actors.isNotEmpty()) StringUtil.join(actors, ",") else "不详")

    //当前选中源
    var sourceIndex = 0
    /**
     * These indices are declared in the body, so data-class equals, hashCode and copy ignore them.
     */
    var parseIndex = 0
    var seriesIndex = 0

    /**
     * Only the upper bound is checked, so a negative index still counts as present.
     */
    val hasSource: Boolean
        get() = sourceIndex < players.size

    val hasParse: Boolean
        get() = parseIndex < curPlayer.parseList.size

    val hasSeries: Boolean
        get() = seriesIndex < curPlayer.datas.size

    val seriesName: String
        get() = curSeries.text

    val curPlayer: Player
        get() {
            // An out-of-range source falls back to the first one. With an empty players list, a
            // new default Player is returned that is not in the list.
            if (!hasSource) sourceIndex = 0

            //清空当前
            var player = Player()
            // Marks exactly the chosen player as selected and clears the flag on all others.
            players.forEachIndexed { index, player1 ->
                if (index == sourceIndex) {
                    player = player1
                    player1.selectSource = true
                } else {
                    player1.selectSource = false
                }
            }
            return player
        }

    val curParse: Parse?
        get() {
            // Unlike curPlayer, an out-of-range parse index is not reset; the getter returns null
            // instead.
            if (!hasParse)
                return null
            //清空当前
            var parse = Parse()
            curPlayer.parseList.forEachIndexed { index, parse1 ->
                if (index == parseIndex) {
                    parse = parse1
                    parse1.selectParse = true
                } else {
                    parse1.selectParse = false
                }
            }
            return parse
        }

    val seriesList: List<SeriesData>
        get() {
            // Select flags are refreshed on every read, so the list always reflects seriesIndex.
            curPlayer.datas.forEachIndexed { index, seriesData -> seriesData.select = index == seriesIndex }
            return curPlayer.datas
        }

    val curSeries: SeriesData
        get() {
            if (!hasSeries)
                // Clamps to the last episode: with 5 episodes and index 7, the index becomes 4.
                seriesIndex = (curPlayer.datas.size - 1)
            return curPlayer.datas[seriesIndex]
        }

    /**
     * The default -1 advances by one episode; any pos of 0 or more jumps straight to that episode.
     */
    fun nextSeries(pos: Int = -1): Boolean {
        // Asking for the episode already playing changes nothing and returns false.
        if (seriesIndex == pos) {
            toast("正在播放当前集")
            return false
        }
        if (pos >= 0) {
            seriesIndex = pos
        } else {
            seriesIndex++
        }
        return if (hasSeries) {
            curPlayer.datas.forEachIndexed { index, seriesData -> seriesData.select = index == seriesIndex }
            LogCat.d("换集：$seriesIndex")
            true
        } else {
            // Undoes the step past the end: with 10 episodes at index 9, the increment gives 10,
            // which fails hasSeries, so the index goes back to 9.
            seriesIndex--
            toast("没有下一集了")
            false
        }
    }

    /**
     * The score is drawn in an orange color span, followed by the first area or "未知".
     */
    fun getFlagName(): CharSequence = "".addSpan(
            score,
            ColorSpan(Color.parseColor("#FF7833"))).addSpan(area.firstOrNull() ?: "未知")
}
