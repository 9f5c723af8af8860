/*
 * Works as a factory function: every invocation creates a new MutableLiveData for RequestData,
 * with no value set.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.RequestData

internal object MainViewModelRequestState : () -> MutableLiveData<RequestData> {
    override fun invoke(): MutableLiveData<RequestData> = createRequestStateData()
    private fun createRequestStateData(): MutableLiveData<RequestData> =
        MutableLiveData()

}
