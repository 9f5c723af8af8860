/*
 * Fetches search tips for one keyword and shows them in the search screen's tip list, or shows the
 * empty state when nothing comes back. The request runs in an IO coroutine and is awaited before
 * any view is touched.
 */
package com.video.cotton.ui

import com.drake.brv.utils.models
import com.drake.net.internal.NetDeferred
import com.video.cotton.bean.TipData
import com.video.cotton.databinding.ActivitySearchBinding
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.SupervisorJob

class SearchTipLoader(
    private val keyword: String,
    private val binding: ActivitySearchBinding
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        val searchTitleUrl = AppConfig.searchTitleUrl
        // With SupervisorJob as parent, a failure here does not cancel the caller's scope; await
        // rethrows it instead.
        NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            return@async SearchTipRequest(
                url = searchTitleUrl,
                body = null,
                configure = SearchTipRequestConfig(keyword)
            ).runSuspend<TipData>(this)
        }).await().run {
            // An empty result shows the empty state instead of binding an empty list.
            if (isNotEmpty()) {
                binding.stateTip.showContent()
                binding.recyclerTip.models = (this)
            } else binding.stateTip.showEmpty()
        }
    }
}
