package api

import com.peldavex.ai.util.AppStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's token (the "token" header, as the SSE client sends it) to every call
 * of the main client; the alternate client goes without it.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = AppStore.getCachedString("kv_token")
        if (token.isEmpty() || request.header("token") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
