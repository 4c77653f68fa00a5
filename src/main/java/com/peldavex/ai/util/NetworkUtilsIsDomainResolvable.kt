package com.peldavex.ai.util

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress

/**
 * 检查域名是否可解析（使用 DNS 查询）
 *
 * 通过尝试将域名解析为 IP 地址来验证域名可达性。
 *
 * @param url 完整的 URL，用于提取域名（可选）
 * @param domain 要检查的域名
 * @return 如果域名可解析返回 true，否则返回 false
 *
 * **处理逻辑：**
 * - 如果提供了非空 url，从 URL 中提取主机名（使用 Uri.parse(url).host），提取失败时为空字符串
 * - 未提供 url 时，使用提供的 domain 参数
 * - 使用 InetAddress.getByName 尝试 DNS 解析
 */
internal suspend fun isDomainResolvable(
    url: String?,
    domain: String,
): Boolean = withContext(Dispatchers.IO) {
    try {
        // 提供了 url 时从 URL 中提取主机名，否则使用传入的 domain
        val host = if (!url.isNullOrEmpty()) {
            try {
                Uri.parse(url).host ?: ""
            } catch (_: Exception) {
                ""
            }
        } else {
            domain
        }
        // 执行 DNS 解析
        InetAddress.getByName(host)
        return@withContext true
    } catch (_: Exception) {
        return@withContext false
    }
}
