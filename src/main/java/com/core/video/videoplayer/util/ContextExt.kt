package com.core.video.videoplayer.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompat activity behind this context, or null.
 */
fun Context.findActivity(): AppCompatActivity? = ActivityUtils.scanForActivity(this)
