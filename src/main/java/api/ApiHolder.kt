package api

import net.ApiClient

/**
 * The app's two HTTP clients: [apiClient] (with [ApiInterceptor]) and [altClient] (without).
 */
object ApiHolder {
    @JvmField
    var apiClient: ApiClient? = null

    @JvmField
    var altClient: ApiClient? = null
}
