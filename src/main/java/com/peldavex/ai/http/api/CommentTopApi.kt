/*
 * Carries a comment id and a private type that setDefaultType sets to "2".
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CommentTopApi : Keyed {
    override fun getCacheKey(): String = "comment/top"
    var id: String? = null

    private var type: String? = null
    fun setDefaultType() {
        type = "2"
    }
}
