/*
 * Works as a factory function: every invocation creates a new MutableLiveData for ShareConfig,
 * with no value set.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.ShareConfig

internal object MainViewModelShareConfig : () -> MutableLiveData<ShareConfig> {
    override fun invoke(): MutableLiveData<ShareConfig> = createShareConfigData()
    private fun createShareConfigData(): MutableLiveData<ShareConfig> =
        MutableLiveData()

}
