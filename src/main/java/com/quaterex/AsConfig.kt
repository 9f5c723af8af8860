package com.quaterex

/**
 * The all-ads switch. MainViewModel sets it from the server's config (all_ad_switch); AdManager,
 * NativeAdLoader and the screens read it before any ad is requested. It stays off until the
 * config has arrived.
 */
object AsConfig {
    @Volatile
    private var adEnabled: Boolean = false

    fun isAdEnabled(): Boolean = adEnabled

    fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
    }
}
