/*
 * Creates a new, empty MutableLiveData holding Int values.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

internal fun createChangeData() = MutableLiveData<Int>()
