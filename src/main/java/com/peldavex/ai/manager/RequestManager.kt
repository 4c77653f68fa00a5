package com.peldavex.ai.manager

import okhttp3.Request
import okhttp3.Response
import progress.ApiRequest

/**
 * The HTTP layer's request interceptor: sees each request's parameters and headers before the call
 * is built, the built call, and the raw response. The token header is added by ApiInterceptor.
 */
open class RequestManager {
    open fun interceptArguments(request: ApiRequest<*>, params: MutableMap<String, Any?>, headers: MutableMap<String, String>) {}

    open fun interceptRequest(request: ApiRequest<*>, okRequest: Request): Request = okRequest

    open fun interceptResponse(request: ApiRequest<*>, response: Response): Response = response
}
