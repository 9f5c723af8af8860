/*
 * Creates a new, empty MutableLiveData holding String values.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

internal fun createChangeVideo() = MutableLiveData<String>()
