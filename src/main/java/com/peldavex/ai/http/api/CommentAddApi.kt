/*
 * Holds the fields of a comment-add request; type stays null unless setDefaultType sets it to "2".
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CommentAddApi :Keyed{
    private var type: String? = null
    var content: String? = null
    var pid: String? = null
    var reply_id: String? = null
    var relation_id: String? = null

    fun setDefaultType() {
        type = "2"
    }
    override fun getCacheKey(): String = "comment/add"
}
