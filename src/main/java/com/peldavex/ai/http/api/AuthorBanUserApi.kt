/*
 * Holds an author_id and a status, each set through its own setter, and reports the fixed cache
 * key "author/banUser"; it defines no result type.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

// 禁止用户
class AuthorBanUserApi : Keyed {
    private var author_id: String? = null
    private var status: String? = null

    fun setAuthorId(author_id: String?) {
        this.author_id = author_id
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    override fun getCacheKey(): String = "author/banUser"
}
