package com.peldavex.ai.util

import okhttp3.Request

/**
 * 检查域名是否可用（使用 HTTP HEAD 请求）
 *
 * 先检查域名可解析性，再通过 HTTP HEAD 请求验证域名是否可达。
 *
 * @param domain 要检查的域名
 * @return 如果域名可解析且 HTTP HEAD 请求成功则返回 true
 *
 * **检查流程：**
 * 1. 使用 isDomainResolvable 检查 DNS 可解析性
 * 2. 如果可解析，发送 HTTP HEAD 请求到 https://domain
 * 3. 判断响应是否成功（response.isSuccessful）
 */
internal suspend fun checkDomainAvailabilityResult(domain: String): Boolean {
    if (!isDomainResolvable("", domain)) return false

    val request = Request.Builder().url("https://$domain").method("HEAD", null).build()
    val response = HttpClientHolder.client.newCall(request).execute()
    return response.isSuccessful
}
