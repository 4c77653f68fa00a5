package com.peldavex.ai.util

import java.net.InetAddress

/**
 * 使用 InetAddress.isReachable 检查域名可达性。
 *
 * @param domain 要 Ping 的域名
 * @param timeout 超时时间（毫秒）
 * @return 如果域名可达返回 true，否则返回 false
 *
 * **异常处理：**
 * - 捕获所有异常并返回 false
 */
internal suspend fun pingDomainCore(domain: String, timeout: Int): Boolean {
    return try {
        InetAddress.getByName(domain).isReachable(timeout)
    } catch (_: Exception) {
        false
    }
}
