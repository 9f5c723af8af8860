package com.video.cotton.ui

import com.drake.brv.c.b
import com.drake.net.internal.a_2
import com.video.cotton.bean.TipData
import com.video.cotton.databinding.ActivitySearchBinding
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ci

class SearchTipLoader(
    private val keyword: String,
    private val binding: ActivitySearchBinding
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // The URL is read once, before switching to the IO dispatcher.
        val searchTitleUrl = AppConfig.searchTitleUrl
        a_2(scope.async(Dispatchers.IO + ci.a(null, 1, null)) {
            return@async SearchTipRequest(
                url = searchTitleUrl,
                body = null,
                configure = SearchTipConfigurer(keyword)
            ).runSuspend<TipData>(this)
        }).a().run {
            // An empty result takes the same stateTip.a() path as SearchTipError.
            if (isNotEmpty()) {
                binding.stateTip.c()
                b.a(binding.recyclerTip, this)
            } else binding.stateTip.a()
        }
    }
}
