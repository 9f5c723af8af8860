/*
 * Creates a new, empty MutableLiveData of SniffBean on each call and can be passed wherever a
 * no-argument factory is expected.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import com.core.video.bean.SniffBean

/** @Description: 播放地址 */
internal object PlayUrlLiveFactory : Function0<MutableLiveData<SniffBean>> {
    fun createLiveData(): MutableLiveData<SniffBean> = MutableLiveData()
    override fun invoke(): MutableLiveData<SniffBean> {
        return createLiveData()
    }
}
