package com.core.engine

import android.content.Context

/**
 * The engine's persisted settings (SharedPreferences of the application). The one setting is the
 * DNS choice: when on, HttpDnsResolver leaves HTTP DNS aside and resolves with the system DNS.
 */
object AppSettings {
    private const val PREFS = "engine_settings"
    private const val KEY_DNS = "dns_state"

    private val prefs get() = AppHolder.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    var dnsState: Boolean
        get() = prefs.getBoolean(KEY_DNS, false)
        set(value) {
            prefs.edit().putBoolean(KEY_DNS, value).apply()
        }

    @JvmStatic
    fun isHttpDnsDisabled(): Boolean = dnsState

    fun getSettingEnabled(): Boolean = dnsState

    fun setSettingEnabled(enabled: Boolean) {
        dnsState = enabled
    }
}
