/*
 * Each invocation returns a separate MutableLiveData for a Boolean flag, with no initial value.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

internal object MainViewModelRedTip : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = createRedTipData()
    private fun createRedTipData(): MutableLiveData<Boolean> =
        MutableLiveData()

}
