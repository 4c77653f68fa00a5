/*
 * Keyed as "userDiyProtagonist/list" with no request fields, and the nested Data describes one
 * protagonist record.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserDiyProtagonistListApi:Keyed {

    override fun getCacheKey(): String = "userDiyProtagonist/list"

    /**
     * Ids are strings defaulting to "0" and text fields default to empty. The private timestamps
     * and user_id still count in equals and toString, but code outside the class cannot read them.
     */
    data class Data(
        val avatar: String? = "",
        val avatar_id: String? = "0",
        val avatar_url: String? = "",
        private val created_at: String? = "",
        val id: String? = "0",
        val intro: String? = "",
        val is_action: Int? = 0,
        val level: String? = "",
        val name: String? = "",
        val sex: String? = "",
        val style: String? = "",
        private val updated_at: String? = "",
        private val user_id: String? = "0",
    )
}
