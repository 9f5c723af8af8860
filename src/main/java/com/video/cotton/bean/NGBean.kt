/*
 * Holds a screen's data as a list of banners plus named content groups, each carrying its own list
 * of models. Every property has a default, so an empty instance can be built without arguments.
 */
package com.video.cotton.bean

data class NGBean(
    val banners: List<Banner> = emptyList(),
    val contents: List<Content> = emptyList()
) {
    /**
     * Only ad and type can change after construction; type starts at 1 here, whereas Model.type
     * starts at 0.
     */
    data class Banner(
        val blurb: String = "",
        val class_name: String = "",
        val pic: String = "",
        val sub_title: String = "",
        val title: String = "",
        val url: String = "",
        var ad: Any? = null,
        var type: Int = 1,
    )

    data class Content(
        val modelName: String = "",
        val modelType: Int = 0,
        val models: List<Model> = emptyList()
    ) {
        data class Model(
            val blurb: String = "",
            val class_name: String = "",
            val pic: String = "",
            val sub_title: String = "",
            val title: String = "",
            val type: Int = 0,
            val url: String = "",
            var ad: Any? = null,
        )
    }
}
