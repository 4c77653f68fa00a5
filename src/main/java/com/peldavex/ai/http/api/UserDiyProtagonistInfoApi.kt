/*
 * Carries one protagonist id for the "userDiyProtagonist/info" key, and setId returns this so it
 * can be chained.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserDiyProtagonistInfoApi:Keyed {

    private var id: String? = null

    fun setId(id: String?): UserDiyProtagonistInfoApi {
        this.id = id
        return this
    }

    override fun getCacheKey(): String = "userDiyProtagonist/info"
}
