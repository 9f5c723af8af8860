/*
 * Works as a factory function: every invocation creates a new MutableLiveData for WelfareData,
 * with no value set.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.WelfareData

internal object MainViewModelWelfareData : () -> MutableLiveData<WelfareData> {
    override fun invoke(): MutableLiveData<WelfareData> = createWelfareData()
    private fun createWelfareData(): MutableLiveData<WelfareData> =
        MutableLiveData()

}
