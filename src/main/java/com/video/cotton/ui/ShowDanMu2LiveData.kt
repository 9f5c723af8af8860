/*
 * Factory whose every invoke creates a new, separate Boolean MutableLiveData.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

object ShowDanMu2LiveData : () -> MutableLiveData<Boolean>{
    override fun invoke() = MutableLiveData<Boolean>()
}
