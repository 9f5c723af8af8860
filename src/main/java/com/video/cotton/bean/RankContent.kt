/*
 * Holds a mutable list of ranking entries. Each entry rebuilds pipe-joined summary strings from
 * its own fields on every read.
 */
package com.video.cotton.bean

data class RankContent(var result: MutableList<Result> = ArrayList()){

    data class Result(
        var typeItem: Int = 0,
        var actors: List<String> = emptyList(),
        var area: List<String> = emptyList(),
        var id: String = "",
        var pic: String = "",
        var remarks: String = "",
        var title: String = "",
        var year: String = "",

        var ad: Any? = null,
    ) {
        val type: String
            get() {
                val builder = StringBuilder()
                if (year.isNotEmpty()) builder.append(year)
                // Adds a | only once something is already written, then repeats this for each
                // non-empty area; e.g. year 2020, empty remarks and areas [US] give 2020|US.
                if (remarks.isNotEmpty()) builder.append(if (builder.isEmpty()) "" else "|").append(remarks)
                area.forEach {
                    if (it.isNotEmpty()) {
                        builder.append(if (builder.isEmpty()) "" else "|").append(it)
                    }
                }
                var tip = builder.toString()
                // When year, remarks and all areas are empty, falls back to the placeholder 未知.
                if (tip.isEmpty()) tip = ("未知")
                return tip
            }
        /**
         * Drops empty names before joining, so ["A", "", "B"] gives A|B, and an all-empty list
         * gives 未知.
         */
        val actor: String
            get() = actors.filter { it.isNotEmpty() }.joinToString(separator = "|").ifEmpty { "未知" }
    }
}
