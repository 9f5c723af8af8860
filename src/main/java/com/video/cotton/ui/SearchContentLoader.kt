/*
 * Loads one page of search results into a PageRefreshLayout. The keyword and the layout's page
 * index become request parameters, SearchContentRequest runs on the IO dispatcher, and the
 * returned items are appended. On any failure other than cancellation, the error is logged, the
 * layout shows its error state, and nothing is added.
 */
package com.video.cotton.ui

import com.core.engine.support.AndroidUtils
import com.drake.brv.PageRefreshLayout
import com.drake.net.internal.NetDeferred
import com.video.cotton.bean.SearchContentData
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class SearchContentLoader(
  private val layout: PageRefreshLayout,
  private val keyword: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val items = ArrayList<SearchContentData.SearchContentDataItem>()
    try {
      val baseUrl = AppConfig.searchVideoUrl
      val kw = keyword
      val config = SearchRequestConfig(kw, layout)
      // SupervisorJob stops a failure in this child from cancelling the caller's scope. The
      // exception still reaches the caller through await.
      val responseFuture = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
        SearchContentRequest(baseUrl, null, config).invokeAsync(this)
      })
      val response: SearchContentData = responseFuture.await()
      items.addAll(response)
    } catch (ex: CancellationException) {
      throw ex
    } catch (ex: Exception) {
      AndroidUtils.logError(ex)
      layout.showError(ex)
      return
    }
    // Runs only after a successful request.
    layout.addData(items, hasMore = SearchHasDataCheck(items))
  }
}
