package com.video.cotton.model.novel

import com.google.gson.Gson
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.bean.novel.rule.DetailsRuleBean
import com.video.cotton.bean.novel.rule.SearchRuleBean
import org.jsoup.Connection
import org.jsoup.Jsoup
import java.net.URL
import java.net.URLEncoder

/**
 * What BookSourceCrawler needs around jsoup: the rule JSON, connections, URLs built from the rule's
 * pieces, and the host key rules are stored and found under.
 */
object CrawlerUtils {

    private const val TIMEOUT_MILLIS = 15000

    fun parseSearchRule(json: String): SearchRuleBean = Gson().fromJson(json, SearchRuleBean::class.java)

    fun parseDetailsRule(json: String): DetailsRuleBean = Gson().fromJson(json, DetailsRuleBean::class.java)

    /** A connection to [url]; [charset], when given, encodes posted form data. */
    fun connect(url: String, charset: String): Connection {
        val connection = Jsoup.connect(url).timeout(TIMEOUT_MILLIS).ignoreContentType(true)
        if (charset.isNotEmpty()) connection.postDataCharset(charset)
        return connection
    }

    /** [url] with its "###" placeholder replaced by the encoded [keyword]. */
    fun buildSearchUrl(url: String, keyword: String, reqCharset: String): String =
        url.replace("###", encodeKeyword(keyword, reqCharset))

    fun encodeKeyword(keyword: String, reqCharset: String): String =
        URLEncoder.encode(keyword, reqCharset.ifEmpty { "UTF-8" })

    /** [href] as is when absolute, else behind [prefix]. */
    fun absoluteUrl(href: String, prefix: String): String = when {
        href.isEmpty() -> ""
        href.startsWith("http://") || href.startsWith("https://") -> href
        href.startsWith("//") -> "http:$href"
        else -> prefix + href
    }

    /** A chapter's [href] resolved against its book page [bookUrl]. */
    fun buildChapterUrl(rule: DBRuleBean, bookUrl: String, href: String): String =
        if (rule.resultLinkPrefix.isNotEmpty() && !href.startsWith("http")) {
            absoluteUrl(href, rule.resultLinkPrefix)
        } else {
            try {
                URL(URL(bookUrl), href).toString()
            } catch (e: Exception) {
                href
            }
        }

    /** The directory part of [url] (up to and with its last '/'), for resolving relative links. */
    fun toBaseUrl(url: String): String {
        val path = url.substringBefore('?').substringBefore('#')
        val schemeEnd = path.indexOf("://")
        val lastSlash = path.lastIndexOf('/')
        return if (lastSlash > schemeEnd + 2) path.substring(0, lastSlash + 1) else "$path/"
    }

    /** The key rules are stored under: host and port of [url], lower case, without "www.". */
    fun getHost(url: String): String =
        try {
            URL(url).authority.lowercase().removePrefix("www.")
        } catch (e: Exception) {
            url
        }

    /** [text] without what [noise] matches, trimmed. */
    fun cleanText(text: String, noise: Regex): String = text.replace(noise, "").trim()

    /** A connection to [cookie], the address whose response sets the cookies a search needs. */
    fun parseCookies(cookie: String): Connection = Jsoup.connect(cookie).timeout(TIMEOUT_MILLIS)
}
