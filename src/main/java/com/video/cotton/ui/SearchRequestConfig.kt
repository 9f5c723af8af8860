/*
 * Adds the keyword, the layout's current page index and a fixed page size of 10 as request
 * parameters.
 */
package com.video.cotton.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.request.UrlRequest

class SearchRequestConfig(
  private val keyword: String,
  private val layout: PageRefreshLayout,
) : Function1<UrlRequest, Unit> {
  override fun invoke(request: UrlRequest) {
    request.param("keyword", keyword)
    request.param("page", layout.index)
    request.param("pagesize", 10)
  }
}
