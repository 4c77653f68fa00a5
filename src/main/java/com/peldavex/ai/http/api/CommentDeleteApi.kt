package com.peldavex.ai.http.api

import net.request.Keyed

class CommentDeleteApi : Keyed {
    /**
     * Constant getter, so every instance shares this key whatever id holds.
     */
    override val cacheKey: String get() = "comment/delete"
    var id: String? = null
}
