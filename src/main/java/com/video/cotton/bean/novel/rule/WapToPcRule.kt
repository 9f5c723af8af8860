/*
 * Holds pattern and dest_pattern strings for host and pc_host, with a version and a list of
 * alternative Alt pattern pairs.
 */
package com.video.cotton.bean.novel.rule

data class WapToPcRule(
    var alt: List<Alt> = listOf(),
    var dest_pattern: String = "",
    var host: String = "",
    var pattern: String = "",
    var pc_host: String = "",
    var version: Int = 0
) {
    data class Alt(
        var dest_pattern: String = "",
        var pattern: String = ""
    )
}
