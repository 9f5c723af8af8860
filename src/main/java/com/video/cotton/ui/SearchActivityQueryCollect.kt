/*
 * Collects every query string the flow emits and passes each one to a SearchQueryCollector built
 * from the same scope, activity and binding. It suspends until the flow ends or the scope is
 * cancelled.
 */
package com.video.cotton.ui

import com.video.cotton.databinding.ActivitySearchBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SearchActivityQueryCollect(
  private val flow: Flow<String>,
  private val activity: SearchActivity,
  private val binding: ActivitySearchBinding,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    flow.collect(SearchQueryCollector(scope, activity, binding))
  }
}
