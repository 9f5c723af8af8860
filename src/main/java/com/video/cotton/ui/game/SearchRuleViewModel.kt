/*
 * Drives a rule-driven scraper for comic sites, in which each DBRule describes how to request a
 * site's search page, which selectors pick out results and chapters, and how to decode a chapter
 * page. searchData sends one keyword to every rule in parallel and streams the accumulated results
 * through searchRuleData. getChapter takes one of those results, fetches its detail page and fills
 * its chapter list into comicData. getComicContent takes a chapter built there, finds its rule
 * again by sourceName, extracts the image URLs and posts them on contentComicData. Errors end up
 * as logs, callbacks or null posts and are not rethrown to the caller.
 */
package com.video.cotton.ui.game

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.core.engine.support.ignore
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.drake.tooltip.toast
import com.video.cotton.bean.ComicChapter
import com.video.cotton.bean.DBContentRule
import com.video.cotton.bean.DBListRule
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.DBSearchRule
import com.video.cotton.bean.SearchRuleChapterData
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.model.Base64Decoder
import com.video.cotton.model.ObjectBoxRepository
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import okhttp3.Response
import org.jsoup.Jsoup
import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable

class SearchRuleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Keeps the running search so that a new searchData call can cancel the previous one before it
     * starts.
     */
    private var searchJob: AndroidScope? = null
    /**
     * Progress hooks for searchData. onStart fires when the scope begins and onProgress after each
     * parsed result with the running total. Then exactly one of onComplete or onFailure fires with
     * the final count.
     */
    interface SearchCallback{
        fun onStart()
        fun onProgress(count:Int)
        fun onFailure(count: Int)
        fun onComplete(count: Int)
    }

    /**
     * Built on first access, so the LiveData is created only when something reads or posts to it.
     */
    private val searchRuleDataLazy = lazy {
        MutableLiveData<List<SearchRuleData>>()
    }

    val searchRuleData: MutableLiveData<List<SearchRuleData>>
        get() = searchRuleDataLazy.value

    /**
     * Launches one child coroutine per rule, so all sources are queried at once. Each child builds
     * the request, decodes the body with the rule's charset (UTF-8 when blank), parses it with
     * Jsoup and turns each element matching ruleLinkList into a SearchRuleData. Every source adds
     * to the single dataList, and the whole list is reposted after each item, so observers see it
     * grow across sources.
     */
    fun searchData(rules:List<DBRule>,key:String,callback: SearchCallback){
        searchJob?.cancel()
        val dataList = arrayListOf<SearchRuleData>()
        searchJob = scopeLife {
            callback.onStart()
            rules.forEach { rule ->
                launch{
                    // A failure in one rule is logged and swallowed here, so one broken source
                    // does not stop its sibling launches.
                    try{
                        // If the relation target is null, the cast throws, and the catch below
                        // skips this rule.
                        val search = rule.searchRule.target as DBSearchRule
                        // The keyword is encoded in the site's own request charset before it
                        // replaces {keyword}. For example, URLEncoder turns a space into +.
                        val keyValue = URLEncoder.encode(key,search.reqCharset)
                        val rawHtml: Response = if(search.reqType == "post"){
                            val websiteDataGson = Post<Response>(search.url) {
                                search.headersRule.forEach {
                                    it.run {
                                        // Headers with an empty key are skipped, both here and in
                                        // the GET branch.
                                        if (headKey.isNotEmpty()){
                                            addHeader(headKey,headValue)
                                        }
                                    }
                                }
                                search.paramsRule.forEach {
                                    it.run {
                                        // For POST, {keyword} is substituted inside each parameter
                                        // value and not in the URL. The value passed is the
                                        // already-encoded keyValue.
                                        param(paramsKey,paramsValue.replace("{keyword}",keyValue),true)
                                    }
                                }
                            }.await()
                            websiteDataGson
                        }else{
                            // For GET, {keyword} is replaced directly in the URL template.
                            val url = search.url.replace("{keyword}", keyValue)
                            val websiteDataGson = Get<Response>(url) {
                                search.headersRule.forEach {
                                    it.run {
                                        if (headKey.isNotEmpty()){
                                            addHeader(headKey,headValue)
                                        }
                                    }
                                }
                            }.await()
                            websiteDataGson
                        }
                        val charset = if (rule.charset.isEmpty()){"UTF-8"}else{rule.charset}
                        // The body is read as raw bytes and decoded with the rule's charset here.
                        // A missing body makes !! throw, and the catch above handles it.
                        val str = String(rawHtml.body?.bytes()!!, Charset.forName(charset))
                        val document = Jsoup.parse(str)
                        document.select(search.ruleLinkList).forEach {
                            val searchRuleData = SearchRuleData()
                            searchRuleData.sourceName = rule.title
                            //详情链接
                            val url = if (rule.page_rule.contains("@")) {
                                val split = rule.page_rule.split("@")
                                it.select(split[0]).attr(split[1])
                            } else {
                                val elements = it.select(rule.page_rule)
                                elements.text()
                            }
                            // Relative links get linkPrefix prepended, and anything already
                            // starting with http is kept. For example, prefix P with /book/1 gives
                            // P/book/1.
                            searchRuleData.detailsUrl = if (rule.linkPrefix.isNotEmpty() && !url.startsWith("http")){
                                    "${rule.linkPrefix}${url}"
                            }else{ url }
                            // title
                            if (rule.name_rule.isNotEmpty()) {
                                val title = if (rule.name_rule.contains("@")) {
                                    val split = rule.name_rule.split("@")
                                    it.select(split[0]).attr(split[1])
                                } else {
                                    val elements = it.select(rule.name_rule)
                                    elements.text()
                                }
                                searchRuleData.title = title
                            }
                            //img url
                            if (rule.pic_rule.isNotEmpty()) {
                                // pic_rule may list several comma-separated selector@attribute
                                // candidates. The first that yields a non-empty value wins, and an
                                // entry without @ counts as empty.
                                val ruleString = rule.pic_rule.split(",")
                                for (s in ruleString){
                                    val img = if (s.contains("@")) {
                                        val split = s.split("@")
                                        it.select(split[0]).attr(split[1])
                                    } else {
                                        ""
                                    }
                                    if (img.isNotEmpty()){
                                        searchRuleData.img = if (rule.imgPrefix.isNotEmpty() && !img.startsWith("http")){
                                            "${rule.imgPrefix}${img}"
                                        }else{ img }
                                        break
                                    }
                                }
                            }

                            if (rule.author_rule.isNotEmpty()) {
                                searchRuleData.author = if (rule.author_rule.contains("@")) {
                                    val split = rule.author_rule.split("@")
                                    it.select(split[0]).attr(split[1])
                                } else {
                                    val elements = it.select(rule.author_rule)
                                    elements.text()
                                }
                            }

                            // Progress and posting happen once per item, so a page of 20 results
                            // raises 20 updates. Each post hands over the same list instance.
                            LogCat.d(searchRuleData)
                            dataList.add(searchRuleData)
                            callback.onProgress(dataList.size)
                            this@SearchRuleViewModel.searchRuleData.postValue(dataList)
                        }
                    }catch (e:Exception){
                        LogCat.d("$e")
                        e.ignore()
                    }
                }
            }
        }.catch {
            LogCat.d("$it")
            it.ignore()
        }.finally {
            // finally receives the throwable that ended the scope. Null means it ended normally,
            // which includes the case where every rule failed inside its own try.
            if (it == null){
                callback.onComplete(dataList.size)
            }else{
                callback.onFailure(dataList.size)
            }
        }
    }

    private val comicDataLazy = lazy {
        MutableLiveData<SearchRuleData>()
    }

    val comicData: MutableLiveData<SearchRuleData>
        get() = comicDataLazy.value

    /**
     * Fetches the detail page with a plain GET, which sends none of the rule's headers. It then
     * sets data.intro and appends one SearchRuleChapterData per element matching the list rule's
     * ruleLabel. data is changed in place and is always posted in finally, so observers get it
     * even when parsing stops partway. A second call on the same object appends the chapters
     * again.
     */
    fun getChapter(rule: DBRule, data: SearchRuleData) {
        scopeLife {
            val calcPath = data.detailsUrl
            val chaptersRuleBody = Get<Response>(calcPath).await()

            val charset = if (rule.charset.isEmpty()){"UTF-8"}else{rule.charset}
            val itemChapter = String(chaptersRuleBody.body?.bytes()!!, Charset.forName(charset))
            val document = Jsoup.parse(itemChapter)

            // The intro is optional. A bad description rule leaves intro unset and does not abort
            // chapter parsing.
            try {
                val intro =  if (rule.description_rule.isNotEmpty()){
                    if (rule.description_rule.contains("@")) {
                        val split = rule.description_rule.split("@")
                        document.select(split[0]).attr(split[1])
                    } else {
                        val elements = document.select(rule.description_rule)
                        elements.text()
                    }
                }else{
                    ""
                }
                data.intro = intro
            }catch (e:Exception){ e.ignore() }
            val dbListRule = rule.listRule.target as DBListRule
            val chapterElements = document.select(dbListRule.ruleLabel)
            val size = chapterElements.size
            for (position in 0 until size) {
                val element = chapterElements[position]
                val bean = SearchRuleChapterData()
                // With sort set, positions run backwards: for 5 elements, the first gets pos 4 and
                // the last gets pos 0. The sortBy below then reverses this batch.
                bean.pos = if (dbListRule.sort)size - 1 - position else position
                bean.sourceName = data.sourceName
                bean.img = data.img
                //章节标题
                bean.chapterTitle = if (dbListRule.ruleTitle.contains("@")) {
                    val split1 = dbListRule.ruleTitle.split("@")
                    if (split1[0].isEmpty()) {
                        element.attr(split1[1])
                    } else {
                        element.select(split1[0]).attr(split1[1])
                    }
                } else if (dbListRule.ruleTitle == "text()") {
                    element.text()
                } else {
                    element.select(dbListRule.ruleTitle).text()
                }
                var url = if (dbListRule.ruleHref.contains("@")) {
                    val split1 = dbListRule.ruleHref.split("@")
                    if (split1[0].isEmpty()) {
                        element.attr(split1[1])
                    } else {
                        element.select(split1[0]).attr(split1[1])
                    }
                } else {
                    element.select(dbListRule.ruleHref).text()
                }

                // Relative chapter links use linkPrefix when it is set. Otherwise they resolve
                // against the detail URL, so ../c2.html against /book/1/index.html gives
                // /book/c2.html.
                if (!url.startsWith("http")) {
                    url = if (rule.linkPrefix.isNotEmpty()) {
                        "${rule.linkPrefix}$url"
                    } else {
                        URI(data.detailsUrl).resolve(url).toString()
                    }
                }
                bean.chapterUrl = url
                data.chapters.add(bean)
            }
            // sortBy is stable, so chapters with equal pos keep their insertion order.
            if (data.chapters.size > 1) {
                data.chapters.sortBy {
                    it.pos
                }
            }

        }.catch {
            LogCat.d("$it")
            it.ignore()
        }.finally {
            comicData.postValue(data)
        }
    }

    private val contentComicDataLazy = lazy {
        MutableLiveData<SearchRuleChapterData>()
    }

    val contentComicData: MutableLiveData<SearchRuleChapterData>
        get() = contentComicDataLazy.value

    /**
     * Needs a rule whose title equals the chapter's sourceName. Without one, only a toast with
     * that name is shown and nothing is posted. Otherwise the method downloads the page, narrows
     * it with pageAllRule, optionally decodes it, and then pulls image URLs out with
     * contentPattern. Finding no images, or any failure, posts null.
     */
    fun getComicContent(chapterData: SearchRuleChapterData) {
        val findRuleByTitle = ObjectBoxRepository.findRuleByTitle(chapterData.sourceName)
        if (findRuleByTitle != null){
            scopeLife {
                val comicList: ArrayList<ComicChapter> = ArrayList()
                val dbContentRule = findRuleByTitle.contentRule.target as DBContentRule
                // number of attempts to load the chapter page
                val totalPage = 3
                var index = 0
                var page = ""
                // The loop stops at the first non-empty body. An empty body and an exception each
                // use up one attempt.
                while (index < totalPage) {
                    try {
                        val contentRuleBody = Get<Response>(chapterData.chapterUrl).await()

                        val charset = if (findRuleByTitle.charset.isEmpty()){"UTF-8"}else{findRuleByTitle.charset}
                        page = String(contentRuleBody.body?.bytes()!!, Charset.forName(charset))
                        if (page.isNotEmpty()){
                            break
                        }
                    }catch (e:Exception){
                        val msg = index + 1
                        LogCat.d("$msg/$totalPage): ${e.message}")
                    }
                    index++
                }

                if (page.isEmpty()){
                    // Throwing here passes control to the catch below, which posts null.
                    throw Exception("$totalPage")
                }

                // the page as downloaded, before any extraction or decoding
                val html = page

                // The pattern may match several times, and only the last match is kept. With
                // decode empty the whole match is taken, otherwise group 1.
                if (dbContentRule.pageAllRule.isNotEmpty()) {
                    val matcher = Pattern.compile(dbContentRule.pageAllRule).matcher(html)
                    while (matcher.find()){
                        if (dbContentRule.decode == ""){
                            page = matcher.group()
                        }else{
                            page = matcher.group(1)?.trim() ?: ""
                        }
                    }
                }

                LogCat.d("$page")

                // base64 gives UTF-8 text, and an empty decode value runs the extracted text as a
                // script and uses its string result. Any other value leaves page unchanged.
                when (dbContentRule.decode) {
                    "base64" -> {
                        val decode = Base64Decoder.decode(page)
                        val charset = "UTF-8"
                        page = String(decode, Charset.forName(charset))
                    }
                    "" -> {
                        val ruleContent = evaluateScript(page)
                        page = ruleContent
                    }
                }

                LogCat.d("$page")

                // contentPattern runs on the decoded page and needs a capture group 1 holding each
                // image URL.
                val matcher =
                    Pattern.compile(dbContentRule.contentPattern).matcher(page)
                var chapterHostPrefix = ""
                if (dbContentRule.pathRule.isNotEmpty()){
                    // pathRule runs against the raw html, not the decoded page. Like pageAllRule,
                    // it keeps group 1 of its last match.
                    val matcher1 = Pattern.compile(dbContentRule.pathRule).matcher(html)
                    while (matcher1.find()){
                        chapterHostPrefix =  matcher1.group(1)?.trim() ?: ""
                    }
                }
                var picCount = 0
                while (matcher.find()) {
                    var imgUrl = matcher.group(1)?.trim() ?: ""
                    // Relative image URLs get the rule's fixed prefix followed by the path taken
                    // from the page. For example, prefix H, path /p/ and a.jpg give H/p/a.jpg.
                    if (!imgUrl.startsWith("http")){
                        imgUrl = "${dbContentRule.chapterHostPrefix}${chapterHostPrefix}${imgUrl}"
                    }
                    LogCat.d(imgUrl)
                    comicList.add(
                        ComicChapter(
                            chapterData.chapterTitle, chapterData.pos,
                            ++picCount, 0, imgUrl
                        )
                    )
                }
                // The total is only known after the scan, so sizes are filled in afterwards. Three
                // matches give indices 1, 2 and 3, each with size 3.
                comicList.forEach {
                    it.size = picCount
                }
                if (comicList.isNotEmpty()){
                    chapterData.picList.addAll(comicList)
                    contentComicData.postValue(chapterData)
                }else{
                    contentComicData.postValue(null)
                }
            }.catch {
                LogCat.d("$it")
                contentComicData.postValue(null)
            }
        }else{
            toast("${chapterData.sourceName}")
        }

    }

    /**
     * Runs content as JavaScript in Rhino's interpreted mode (optimization level -1) in a fresh
     * standard scope and returns the result as a string. A NOT_FOUND result becomes an empty
     * string.
     */
    private fun evaluateScript(content: String): String {
        val context: Context = Context.enter()
        context.setOptimizationLevel(-1)
        try {
            return context.evaluateString(context.initSafeStandardObjects(), content, "<cmd>", 1, null)
                .let { if (it != Scriptable.NOT_FOUND) it as String else "" }
        } finally {
            // exit pairs with the enter above, so this thread's context is released even when
            // evaluation throws.
            Context.exit()
        }
    }
}
