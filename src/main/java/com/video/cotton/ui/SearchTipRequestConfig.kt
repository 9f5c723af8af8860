/*
 * Adds the keyword as the only parameter on the request.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest

class SearchTipRequestConfig(
  private val keyword: String,
) : Function1<UrlRequest, Unit> {
  override fun invoke(request: UrlRequest) {
    request.param("keyword", keyword)
  }
}
