/*
 * Creates a new, empty MutableLiveData holding Boolean values.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData

internal fun createParseError() = MutableLiveData<Boolean>()
