/*
 * Reports whether the device currently has a working network connection, as a single static check
 * that callers can run before doing network work.
 */
package com.core.engine.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import kotlin.jvm.JvmStatic

object NetworkUtils {
    /**
     * 检查网络是否可用
     *
     * @param context 上下文
     * @return true 如果网络可用，false 如果网络不可用
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // Any exception thrown while querying the system service is printed and falls through to
        // the final false, so callers only ever receive a boolean.
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return false

            // From API 23 the check reads the capabilities of the active network; older releases
            // fall back to the NetworkInfo availability and connection flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0 及以上
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        // Both capabilities are required, so a network that offers internet but
                        // has not been validated by the system yields false.
                        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
            } else {
                // Android 6.0 以下
                val networkInfo = connectivityManager.getActiveNetworkInfo()
                if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace() // 捕获异常并打印堆栈信息
        }
        return false
    }
}
