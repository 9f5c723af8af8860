/*
 * Factory whose every invoke creates a new, separate String MutableLiveData.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

object SendDanMuLiveData : () -> MutableLiveData<String>{
    override fun invoke() = MutableLiveData<String>()
}
