package com.peldavex.ai.http.model

import app.http2.HttpDefaults
import net.request.DefaultRequest
import net.request.RequestInterceptor

class RequestServer: DefaultRequest {
    override fun getPath(): String {
        // Base URL that request paths are resolved against.
        return "https://api.example/"
    }

    override fun getHandler(): RequestInterceptor {
       // All requests share this interceptor.
       return HttpDefaults.INTERCEPTOR
    }
}
