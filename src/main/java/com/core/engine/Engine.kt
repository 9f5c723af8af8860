package com.core.engine

import android.app.Application

/**
 * The engine's name for the application object: the one [AppHolder] holds.
 */
object Engine {
    @JvmStatic
    val engineApp: Application get() = AppHolder.application
}
