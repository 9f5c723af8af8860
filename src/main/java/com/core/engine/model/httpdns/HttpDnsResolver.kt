/*
 * Resolves hostnames for OkHttp through the MSDKDnsResolver SDK. It falls back to the system
 * resolver when a proxy is set in JVM system properties, when AppSettings disables HTTPDNS, when
 * the SDK answer is unusable, or when the SDK throws. Only the first entry of the SDK's
 * semicolon-separated answer is used. The success and fallback counters exist only for logging.
 */
package com.core.engine.model.httpdns

import com.core.engine.AppSettings
import com.drake.logcat.LogCat
import com.tencent.msdk.dns.MSDKDnsResolver
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

class HttpDnsResolver : Dns {

    private var successCount = 0  // 成功解析计数
    private var fallbackCount = 0  // 兜底解析计数
    /**
     * Proxy detection runs once, at the first lookup, and the result is kept for this instance's
     * lifetime, so later property changes have no effect.
     */
    private val proxyCheck: Lazy<Boolean> = lazy { detectProxy() }

    private val isProxyCached: Boolean get() = proxyCheck.value

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // 如果检测到HTTP代理，直接使用LocalDNS解析
        if (isProxyCached ||  AppSettings.isHttpDnsDisabled()) {
            LogCat.d("检测到HTTP代理，使用LocalDNS解析: $hostname")
            fallbackCount++
            return Dns.SYSTEM.lookup(hostname)
        }

        return try {
            LogCat.d("调用 HTTPDNS SDK 解析域名:" +hostname)
            val ip = MSDKDnsResolver.getInstance().getAddrByName(hostname)
            if (ip != null) {

                val allSplits = Regex(";").split(ip, 0)
                val nonNullIps = allSplits.reversed().dropWhile { it.isEmpty() }.reversed()
                val ipList = nonNullIps.toTypedArray()
                // An empty answer such as "", which leaves no entries, counts as a failure, and so
                // does a first entry of "0".
                if (ipList.isEmpty() || ipList[0] == "0") {
                    LogCat.d("HTTPDNS 解析失败，使用 OkHttp 默认 LocalDNS 解析")
                    fallbackCount++
                    Dns.SYSTEM.lookup(hostname)
                } else {
                    val firstIp = ipList[0]
                    try {
                        // For an IP literal, getByName only parses the text; text that cannot be
                        // resolved throws and falls back.
                        val resolvedAddress = InetAddress.getByName(firstIp)
                        LogCat.d("HTTPDNS解析成功: $hostname -> $resolvedAddress")
                        successCount++
                        LogCat.d("HTTPDNS成功次数: $successCount, LocalDNS兜底次数: $fallbackCount")
                        listOf(resolvedAddress)
                    } catch (e: UnknownHostException) {
                        LogCat.d("解析 IP 失败，走 LocalDNS 兜底")
                        fallbackCount++
                        Dns.SYSTEM.lookup(hostname)
                    }
                }
            } else {
                // A null SDK answer falls back without adding to fallbackCount.
                Dns.SYSTEM.lookup(hostname)
            }
        } catch (e: Exception) {
            // This also catches UnknownHostException from the system lookups inside the try, which
            // are tried once more here; a second failure goes to the caller.
            LogCat.d("HTTPDNS SDK 异常，使用 LocalDNS 兜底: ${e.message}")
            fallbackCount++
            Dns.SYSTEM.lookup(hostname)
        }
    }

    /**
     * Reports a proxy only when both host and port are non-empty for http or for https; any
     * exception counts as no proxy.
     */
    private fun detectProxy(): Boolean {
        return try {
            val httpProxyHost = System.getProperty("http.proxyHost")
            val httpProxyPort = System.getProperty("http.proxyPort")
            val httpsProxyHost = System.getProperty("https.proxyHost")
            val httpsProxyPort = System.getProperty("https.proxyPort")
            val isHttpProxyAvailable =
                !httpProxyHost.isNullOrEmpty() && !httpProxyPort.isNullOrEmpty()
            val isHttpsProxyAvailable =
                !httpsProxyHost.isNullOrEmpty() && !httpsProxyPort.isNullOrEmpty()
            val hasProxy = isHttpProxyAvailable || isHttpsProxyAvailable
            if (hasProxy) {
                LogCat.d(
                    "检测到HTTP代理: " +
                            "httpProxyHost=$httpProxyHost, " +
                            "httpProxyPort=$httpProxyPort, " +
                            "httpsProxyHost=$httpsProxyHost, " +
                            "httpsProxyPort=$httpsProxyPort"
                )
            } else {
                LogCat.d("未检测到HTTP代理，将使用HTTPDNS")
            }
            hasProxy
        } catch (e: Exception) {
            LogCat.d("检测HTTP代理时发生异常: ${e.message}")
            false
        }
    }
}
