/*
 * Works as a factory function: every invocation creates a new MutableLiveData for UpdateData,
 * starting without a value.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.UpdateData

internal object MainViewModelUpdateData : () -> MutableLiveData<UpdateData> {
    override fun invoke(): MutableLiveData<UpdateData> = createUpdateData()
    private fun createUpdateData(): MutableLiveData<UpdateData> =
        MutableLiveData()

}
