/*
 * Holds a list of search result items, each with display fields and a tag built from its areas and
 * year.
 */
package com.video.cotton.bean

class SearchContentData : ArrayList<SearchContentData.SearchContentDataItem>() {
    data class SearchContentDataItem(
        val area: List<String> = listOf(),
        var blurb: String = "",
        var id: String = "",
        val lang: List<String> = listOf(),
        var pic: String = "",
        val score: String = "",
        var title: String = "",
        var type_name: String = "",
        var year: String = "",
        var v_id: Long = 0L,
        var v_index: Int = 0
    ){
        /**
         * Each area is followed by a full-width colon, so areas [A, B] with year Y give "A：B：Y";
         * with no areas it is just the year.
         */
        val tag:String
            get() {
                val builder = StringBuilder()
                area.forEach {
                    builder.append(it + "：")
                }
                return builder.append(year).toString()
            }
    }
}
