/*
 * Holds a type, a name, an is_show int and lists of banners and Home entries, defaulting to empty
 * or zero.
 */
package com.video.cotton.bean

data class HomeData(
    val type: String = "",
    val name: String = "",
    val `is_show`: Int = 0,
    val banners: List<Banner> = listOf<Banner>(),
    val list: List<Home> = listOf<Home>()
) {
    /**
     * Groups a vidoes list under one cat_name.
     */
    data class Home(
        val cat_name: String = "",
        val vidoes: List<Vidoe> = listOf<Vidoe>()
    )
    
}
