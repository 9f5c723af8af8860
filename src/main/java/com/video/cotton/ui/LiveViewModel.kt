/*
 * Fetches the live list from AppConfig.liveTvListUrl inside a lifecycle-bound coroutine and
 * publishes it through liveData, which the activity observes after calling loadLiveData.
 */
package com.video.cotton.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.video.cotton.bean.LiveBean
import com.video.cotton.model.AppConfig

class LiveViewModel(application: Application) : AndroidViewModel(application) {
    val liveData by lazy {
        MutableLiveData<LiveBean>()
    }

    fun loadLiveData(){
        scopeLife {
            val url =  AppConfig.liveTvListUrl
            val await = Get<LiveBean>(url).await()
            LogCat.d(await)
            // postValue hands the result to the main thread, so observers update the UI there.
            liveData.postValue(await)
        }

    }

}
