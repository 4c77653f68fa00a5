/*
 * Declares a Keyed request that has no parameters and is identified only by its cache key.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class MessageInteractionAllReadApi : Keyed {
    override fun getCacheKey(): String {
        return "message/interactionMessageAllRead"
    }

}
