/*
 * Singleton holding a shared in-memory book list, regexes for stripping noise from titles and
 * URLs, and two values persisted through serial delegates.
 */
package com.video.cotton.model.novel

import com.drake.serialize.serialize.serial
import com.video.cotton.bean.novel.DBBook

object NovelStore {

    val bookCache = mutableListOf<DBBook>()

    private val authorPattern = Regex(".*?作\\s*?者[:：]|一by")

    //  去处作者信息的公共正则
    val titleNoisePattern =
        Regex("[《》]|全集|作\\s*?者[:：\\u4E00-\\u9FA5]+|（手机版）|全文免费阅读|全文阅读|txt下载|免费阅读全文_九桃小说|_九桃小说")
    /**
     * Matches "/index.html" or "/index.htm", trying the longer alternative first.
     */
    val indexPagePattern = Regex("/index.html|/index.htm")

    /**
     * 推送的key
     */
    var pushKey: String by serial<String>(
        "${System.currentTimeMillis()}@@${(0..9000).random()}"
    )

    var did: String by serial<String>("")
}
