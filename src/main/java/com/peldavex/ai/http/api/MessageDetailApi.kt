/*
 * Holds a message id for a detail request and models the reply, with camel-case getters for the
 * image URL and the creation time.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class MessageDetailApi : Keyed {
    /**
     * Remains null until setId is called.
     */
    private var id: String? = null

    fun setId(id: String) {
        this.id = id
    }

    override fun getCacheKey(): String {
        return "send_message/detail"
    }

    data class Data(
        val id: String? = "",
        val title: String? = "",
        val content: String? = "",
        val image_url: String? = "",
        val create_time: String? = "",
        val send_time: String? = "",
    ) {
        val imageUrl get() = image_url
        val createTime get() = create_time
    }
}
