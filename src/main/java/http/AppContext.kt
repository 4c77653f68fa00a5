package http

import cache.CacheStrategy
import com.peldavex.ai.manager.RequestManager
import logger.HttpLogger
import net.request.DefaultRequest
import net.request.ResponseDecoder
import okhttp3.OkHttpClient
import thread.ThreadMode

/**
 * The HTTP layer's settings: client, server, response handler, interceptor, cache and retries.
 * Published once through [instance] when filled in.
 */
class AppContext {
    var threadMode: ThreadMode = ThreadMode.MAIN
    var logEnabled = true
    var logTag = "EasyHttp"
    /** Wait (ms) before a retry after a timeout. */
    var retryTime = 0L
    /** Retries after a timeout. */
    var retryCount = 0
    var client: OkHttpClient? = null
    /** Parameters sent with every request. */
    var params: HashMap<String, Any?> = HashMap()
    /** Headers sent with every request. */
    var headers: HashMap<String, String> = HashMap()
    var server: DefaultRequest? = null
    var handler: ResponseDecoder? = null
    var cacheStrategy: CacheStrategy? = null
    var interceptor: RequestManager? = null
    var logStrategy: HttpLogger? = null

    companion object {
        @JvmStatic
        lateinit var instance: AppContext
    }
}
