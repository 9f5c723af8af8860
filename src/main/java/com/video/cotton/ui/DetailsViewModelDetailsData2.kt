/*
 * Creates a new, empty MutableLiveData holding Detail objects.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import com.video.cotton.bean.Detail

internal fun createDetailsData() = MutableLiveData<Detail>()
