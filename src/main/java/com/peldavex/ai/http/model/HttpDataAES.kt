/*
 * Response shape whose data stays untyped, with code and message private.
 */
package com.peldavex.ai.http.model

open class HttpDataAES {
    private var code: Int? = null

    var data: Any? = null

    private var msg: String? = null

}
