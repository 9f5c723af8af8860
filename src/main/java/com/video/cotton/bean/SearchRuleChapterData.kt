/*
 * Holds one searched chapter's source, image, position, title, URL and picture list, which starts
 * empty.
 */
package com.video.cotton.bean

data class SearchRuleChapterData(
    var sourceName: String = "",
    var img:String="",
    var pos:Int=0,
    var chapterTitle:String="",
    var chapterUrl:String="",
    var picList:ArrayList<ComicChapter>
    =ArrayList()){
}
