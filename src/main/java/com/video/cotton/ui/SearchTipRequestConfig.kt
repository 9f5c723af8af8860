package com.video.cotton.ui

import com.drake.net.request.f

class SearchTipRequestConfig(
  private val keyword: String,
) : Function1<f, Unit> {
  override fun invoke(request: f) {
    // Only the keyword is sent, with no page or pagesize as in SearchRequestConfig.
    request.a("keyword", keyword)
  }
}
