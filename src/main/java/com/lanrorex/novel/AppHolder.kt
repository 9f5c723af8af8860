/*
 * Keeps the Application handed in at startup so that any code can reach its application context.
 */
package com.lanrorex.novel

import android.app.Application
import android.content.Context

object AppHolder {
    private lateinit var application: Application
    fun setApplication(application: Application) {
        this.application = application
    }

    /**
     * Reading this before setApplication throws UninitializedPropertyAccessException from the
     * lateinit field.
     */
    @JvmStatic
    val context: Context
        get() = application.applicationContext
}
