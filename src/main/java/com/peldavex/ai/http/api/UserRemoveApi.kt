/*
 * Parameterless account-removal request that, unlike the plain Keyed requests here, also names
 * HttpDefaults.interceptorOne as its handler.
 */
package com.peldavex.ai.http.api

import app.http2.HttpDefaults
import net.request.HandlerProvider
import net.request.Keyed
import net.request.RequestInterceptor

/**
 * 删除用户账号。user/remove
 */
class UserRemoveApi : Keyed, HandlerProvider {

    override fun getCacheKey(): String = "user/remove"

    override fun getHandler(): RequestInterceptor = HttpDefaults.interceptorOne
}
