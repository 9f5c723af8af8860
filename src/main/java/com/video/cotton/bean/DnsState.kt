/*
 * Immutable DNS state record; by default isHttpDns is true and both counters are zero.
 */
package com.video.cotton.bean

data class DnsState(
    val hostname: String = "",
    val isHttpDns: Boolean = true,
    val httpDnsSuccessCount: Int = 0,
    val localDnsFallbackCount: Int = 0,
    val isProxyEnabled: Boolean = false,
    val resolvedIp: String = ""
)
