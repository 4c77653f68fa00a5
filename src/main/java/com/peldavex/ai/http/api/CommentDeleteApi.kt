/*
 * Carries only the id of the comment to delete, null until assigned.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CommentDeleteApi : Keyed {
    override fun getCacheKey(): String = "comment/delete"
    var id: String? = null
}
