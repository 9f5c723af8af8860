/*
 * Feeds the novel screens from a bundled rule file and a chapter crawler. getNovelRule replaces
 * the stored crawl rules with those parsed from the asset JSON. parseChapter looks up a stored
 * rule by the host of the book's URL and fills its chapter list. It reports progress through
 * integer codes: 1 start, 2 no rule or failure, 4 no chapters, 5 success. On success it publishes
 * the filled book on chapterBook.
 */
package com.video.cotton.ui.novel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.core.engine.support.AndroidUtils
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.bean.novel.rule.RuleBean
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.BookSourceCrawler
import com.video.cotton.model.novel.LBaseViewModel
import com.video.cotton.model.novel.CrawlerUtils

class NovelViewModel(application: Application) : LBaseViewModel(application) {
    /**
     * Stored rules are replaced only when the asset reports code 200. Any other code leaves the
     * existing rules untouched.
     */
    fun getNovelRule() {
        scopeLife {
            val json = AndroidUtils.readAssetText("novel_rule.json")
            val ruleBean = Gson().fromJson<RuleBean>(json, RuleBean::class.java)
            if (ruleBean.code == 200) {
                // Clearing first means running this again does not stack duplicate rules on top of
                // the old ones.
                ObjectBoxRepository.clearRules()
                // Each DTO is copied field for field into a new DBRuleBean before being persisted.
                ruleBean.rules.forEach { dto ->
                    val ruleBean = DBRuleBean()
                    ruleBean.author_rule = dto.author_rule
                    ruleBean.charset = dto.charset
                    ruleBean.content_rule = dto.content_rule
                    ruleBean.description_rule = dto.description_rule
                    ruleBean.host = dto.host
                    ruleBean.threads = dto.threads
                    ruleBean.isDetailPrefix = dto.isDetailPrefix
                    ruleBean.isreferer = dto.isreferer
                    ruleBean.listpage_rule = dto.listpage_rule
                    ruleBean.list_rule = dto.list_rule
                    ruleBean.name_rule = dto.name_rule
                    ruleBean.offc = dto.offc
                    ruleBean.pctowap_rule = dto.pctowap_rule
                    ruleBean.pic_rule = dto.pic_rule
                    ruleBean.resultImgPrefix = dto.resultImgPrefix
                    ruleBean.resultLinkPrefix = dto.resultLinkPrefix
                    ruleBean.search_rule = dto.search_rule
                    ruleBean.title = dto.title
                    ruleBean.waptopc_rule = dto.waptopc_rule
                    ruleBean.zyid = dto.zyid
                    ObjectBoxRepository.addRule(ruleBean)
                }
            }
        }
    }

    val chapterBook: MutableLiveData<DBBook> by lazy { MutableLiveData<DBBook>() }

    fun parseChapter(dbBook: DBBook, callback: ((Int) -> Unit)) {
        execute {
            // The rule is found by URL host. A book from a host with no stored rule ends here with
            // code 2 and is never crawled.
            val rule = ObjectBoxRepository.findRuleByHost(CrawlerUtils.getHost(dbBook.bookUrl))
            if (rule == null) {
                callback(2)
                return@execute Unit
            }
            // The crawl runs inside this execute scope and returns the book with its chapters
            // filled in.
            val book = BookSourceCrawler.fillChapterList(this, dbBook, rule, null)
            if (book.chapters.isEmpty()) {
                callback(4)
            } else {
                // Only the success path switches to the main thread before calling back and
                // posting the book. Codes 2 and 4 are delivered from the execute block's own
                // context.
                withMain {
                    callback(5)
                    chapterBook.postValue(book)
                }
            }
            // The rule becomes the block's result value.
            rule
        }.setErrorBlock { _ ->
            callback(2)
        }.setStartBlock {
            // Code 1 fires before any lookup or crawling starts.
            callback(1)
        }
    }
}
