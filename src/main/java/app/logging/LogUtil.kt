package app.logging

import http.AppContext
import progress.ApiRequest

/**
 * Logs through the HTTP layer's log strategy.
 */
object LogUtil {
    /** The response text of [request]. */
    @JvmStatic
    fun logJson(request: ApiRequest<*>, json: String) {
        AppContext.instance.logStrategy?.print("${request.requestApi?.cacheKey} <- $json")
    }
}
