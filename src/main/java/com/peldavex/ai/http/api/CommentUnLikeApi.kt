/*
 * Carries a comment id and a private type that setDefaultType sets to "2". Bean holds the like
 * value as a string.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CommentUnLikeApi : Keyed {
    override fun getCacheKey(): String = "comment/unLike"
    var id: String? = null
    private var type: String? = null
    fun setDefaultType() {
        type = "2"
    }

    data class Bean(
        val like: String? = "0",
    )
}
