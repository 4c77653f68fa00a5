package com.peldavex.ai.util

import kotlinx.coroutines.withTimeoutOrNull

/**
 * 带超时和错误处理的域名可用性检查。
 *
 * @param domain 要检查的域名
 * @param timeoutMillis 超时时间（毫秒）
 * @return 检查是否成功，失败时返回 false
 *
 * **异常处理：**
 * - 捕获所有异常并返回 false：
 *   - 网络连接异常
 *   - SSL 握手异常
 *   - IO 异常
 * - 超时返回 null，转换为 false
 */
internal suspend fun checkDomainAvailabilityWithTimeoutCore(
    domain: String,
    timeoutMillis: Long,
): Boolean {
    return try {
        withTimeoutOrNull(timeoutMillis) {
            checkDomainAvailabilityResult(domain)
        } ?: false
    } catch (_: Exception) {
        false
    }
}
