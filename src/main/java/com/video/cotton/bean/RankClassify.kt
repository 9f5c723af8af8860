/*
 * Wraps a list, empty by default, of type and type-name pairs.
 */
package com.video.cotton.bean

data class RankClassify(
    var result: List<Result> = listOf(),
) {
    data class Result(
        var type: String = "",
        var type_name: String = "",
    )
}
