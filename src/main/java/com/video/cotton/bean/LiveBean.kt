/*
 * The bean is itself a list of live groups, each naming a source and holding its channels.
 */
package com.video.cotton.bean

class LiveBean : ArrayList<LiveBean.LiveDataItem>() {

    data class LiveDataItem(
        var name: String = "",
        var play_from: String = "",
        var tvlist: List<Tvlist> = listOf(),
        var vod_id: Int = 0
    ) {
        /**
         * One channel entry with a category, logo and name.
         */
        data class Tvlist(
            var cat_name: String = "",
            var tv_logo: String = "",
            var tvname: String = ""
        )
    }
}
