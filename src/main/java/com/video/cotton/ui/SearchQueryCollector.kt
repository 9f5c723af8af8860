/*
 * Reacts to each emitted query. An empty query hides the tip view and the results, and a non-empty
 * query may request tips.
 */
package com.video.cotton.ui

import android.view.View
import com.video.cotton.databinding.ActivitySearchBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SearchQueryCollector(
  private val scope: CoroutineScope,
  private val activity: SearchActivity,
  private val binding: ActivitySearchBinding,
) : FlowCollector<String> {
  override suspend fun emit(query: String) {
    if (query.isNotEmpty()) {
      // When suppressTip is false, a non-empty query fetches no tips. The flag is then set to
      // true, so later non-empty queries do fetch them.
      if (activity.suppressTip) {
        activity.searchTip(query)
      }
      activity.suppressTip = true
    } else {
      binding.stateTip.visibility = View.GONE
      activity.hideResults()
    }
  }
}
