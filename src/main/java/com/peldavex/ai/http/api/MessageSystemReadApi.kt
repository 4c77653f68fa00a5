/*
 * Pairs a fixed key with one nullable message_id field.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class MessageSystemReadApi : Keyed {
    override fun getCacheKey(): String = "message/systemMessageRead"
    var message_id: String? = null

}
