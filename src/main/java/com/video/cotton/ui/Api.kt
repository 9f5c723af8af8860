package com.video.cotton.ui

import com.alley.openssl.util.CryptoUtil
import com.drake.net.Get
import com.google.gson.Gson
import com.video.cotton.App
import com.video.cotton.bean.SearchContentData
import com.video.cotton.bean.TipData
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * The search requests of SearchActivity. Each answer is read in the `{code, msg, data}` envelope
 * whose data is encrypted with the app's key; the caller decides what a code other than 1 means.
 */
object Api {

    private val gson = Gson()

    /** A page of search results: [list] holds the videos when [code] is 1. */
    class SearchContentResult(val code: Int, val msg: String, val list: SearchContentData?) {
        /** This page when the server answered with success, else the server's message is thrown. */
        fun checkResult(): SearchContentResult {
            if (code != 1) throw IllegalStateException(msg)
            return this
        }
    }

    suspend fun searchTipRequestSync(keyword: String): NewSearchTip = coroutineScope {
        val body = Get<String>(AppConfig.searchTitleUrl) {
            param("keyword", keyword)
        }.await()
        val (code, msg, data) = open(body)
        NewSearchTip(code, msg, data?.let { gson.fromJson(it, TipData::class.java) })
    }

    suspend fun searchContentRequestSync(
        keyword: String,
        page: Int = 1,
        rows: Int = 20,
        isHotOnly: Int = 0
    ): SearchContentResult = coroutineScope {
        val body = Get<String>(AppConfig.searchVideoUrl) {
            param("keyword", keyword)
            param("page", page)
            param("pagesize", rows)
            param("is_hot", isHotOnly)
        }.await()
        val (code, msg, data) = open(body)
        SearchContentResult(code, msg, data?.let { gson.fromJson(it, SearchContentData::class.java) })
    }

    /** Code, msg and the decrypted data of an envelope (data is null when absent or not code 1). */
    private fun open(body: String): Triple<Int, String, String?> {
        val json = JSONObject(body)
        val code = json.optInt("code")
        val data = json.optString("data")
        val plain = if (code == 1 && data.isNotEmpty() && data != "null") {
            CryptoUtil.decrypt(App.application, data, AppConfig.jKey2)
        } else {
            null
        }
        return Triple(code, json.optString("msg"), plain)
    }
}
