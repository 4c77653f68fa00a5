/*
 * Generic response envelope; success and unauthorized are judged from code alone, and headers are
 * attached after parsing.
 */
package com.peldavex.ai.http.model

open class HttpData<T> {
    private var code = 0
    private var msg: String? = null
    private var data: T? = null
    private var responseHeaders: Map<String, String>? = null

    fun getCode(): Int = code

    fun getMsg(): String = msg.orEmpty()

    fun getData(): T? = data

    fun getResponseHeaders(): Map<String, String>? = responseHeaders

    fun setResponseHeaders(headers: LinkedHashMap<String, String>?) {
        responseHeaders = headers
    }

    /**
     * Both 200 and 0 count as success, so an instance left at the default code 0 reads as
     * successful.
     */
    fun isSuccess(): Boolean = code == 200 || code == 0

    fun isUnauthorized(): Boolean = code == -401 || code == -402 || code == -403 || code == -400
}
