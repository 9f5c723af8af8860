/*
 * A function object that creates a new MutableLiveData for ConfigData with no value set, so
 * observers receive nothing until a value is posted.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.ConfigData

/**
 * 配置 LiveData 初始化入口。
 */
internal object ConfigDataLiveDataFactory : () -> MutableLiveData<ConfigData> {
    // 创建空配置承载对象。
    fun createLiveData(): MutableLiveData<ConfigData> {
        return MutableLiveData()
    }

    override fun invoke(): MutableLiveData<ConfigData> = createLiveData()
}
