/*
 * Reacts to any search-tip load failure by switching the tip state view to its empty state.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope
import com.video.cotton.databinding.ActivitySearchBinding

class SearchTipError(
    private val binding: ActivitySearchBinding
) {
    fun onError(scope: AndroidScope, error: Throwable) {
        binding.stateTip.showEmpty()
    }
}
