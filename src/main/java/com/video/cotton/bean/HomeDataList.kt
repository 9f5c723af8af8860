/*
 * Holds a list of home sections, each able to carry banners and category groups of videos, with
 * every field defaulted so absent values stay empty.
 */
package com.video.cotton.bean

class HomeDataList : ArrayList<HomeDataList.HomeDataItem>(){
    data class HomeDataItem(
        val type:String="",
        val name:String="",
        val is_show:Int=0,
        val banners:List<Banner> = emptyList(),
        val list:List<Home> = emptyList()
    ) {
        data class Home(
            val cat_name:String="",
            val layout : Int = 2,
            val vidoes : List<Vidoe> = emptyList()
        )
    }
}
