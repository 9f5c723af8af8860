/*
 * Shows search progress by writing status text into the search screen's keyword binding. Start,
 * progress, failure and completion of the view model's search each set one message.
 */
package com.video.cotton.ui.comic

import com.video.cotton.databinding.ActivityComicSearchBinding
import com.video.cotton.ui.game.SearchRuleViewModel

class SearchStatusListener(private val binding: ActivityComicSearchBinding) : SearchRuleViewModel.SearchCallback {
    override fun onStart() {
        binding.setSearchKeyword("正在搜索,请稍等...")
    }

    override fun onProgress(i: Int) {
        binding.setSearchKeyword("" + i + "")
    }

    override fun onFailure(i: Int) {
        binding.setSearchKeyword("" + i + "")
    }

    override fun onComplete(i: Int) {
        binding.setSearchKeyword("搜索完成，共（$i")
    }

}
