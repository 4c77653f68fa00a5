package com.peldavex.ai.util

import okhttp3.Request
import java.io.IOException

/**
 * 检查域名/URL 是否可用
 *
 * @param domain 域名，用于基本可达性检查
 * @param url 完整 URL，用于 HTTP 检测（如果提供）
 * @return 域名是否可用
 */
internal suspend fun checkDomainAvailabilityCore(
    domain: String,
    url: String?,
): Boolean {
    return try {
        // 先尝试域名解析
        if (!isDomainResolvable(url, domain)) return false

        // 进行 HTTP HEAD 请求检测
        val request = Request.Builder()
            .url(url.takeUnless { it.isNullOrEmpty() } ?: "https://$domain")
            .method("HEAD", null)
            .build()
        val response = HttpClientHolder.client.newCall(request).execute()
        response.isSuccessful
    } catch (e: IOException) {
        false
    }
}
