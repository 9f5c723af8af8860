/*
 * A function object that returns a new, empty MutableLiveData of Boolean on every call, with no
 * initial value set.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

/**
 * 绑定码状态 LiveData 初始化入口。
 */
internal object BindCodeLiveDataFactory : () -> MutableLiveData<Boolean> {
    // 创建绑定状态 LiveData。
    fun createLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    override fun invoke(): MutableLiveData<Boolean> = createLiveData()
}
