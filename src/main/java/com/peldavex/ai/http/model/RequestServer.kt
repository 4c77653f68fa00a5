package com.peldavex.ai.http.model

import app.http2.HttpDefaults
import net.request.DefaultRequest
import net.request.RequestInterceptor

class RequestServer: DefaultRequest {
    override fun getPath(): String {
        // Base URL that request paths are resolved against; the system property app.baseUrl
        // points the app at another server (the stand-in on this machine).
        return System.getProperty("app.baseUrl") ?: "https://api.example/"
    }

    override fun getHandler(): RequestInterceptor {
       // All requests share this interceptor.
       return HttpDefaults.interceptorTwo
    }
}
