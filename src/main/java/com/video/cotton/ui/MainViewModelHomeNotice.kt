/*
 * Each invocation returns a new MutableLiveData for HomeNotice values, created with no value set.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.HomeNotice

internal object MainViewModelHomeNotice : () -> MutableLiveData<HomeNotice> {
    override fun invoke(): MutableLiveData<HomeNotice> = createHomeNoticeData()
    private fun createHomeNoticeData(): MutableLiveData<HomeNotice> =
        MutableLiveData()

}
