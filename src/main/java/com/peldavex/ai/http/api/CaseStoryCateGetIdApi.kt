/*
 * Stores a name and a type through setters and returns a fixed cache key, with a Bean holding id,
 * name and type.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryCateGetIdApi: Keyed {
    private lateinit var name: String
    private lateinit var type: String

    fun setName(name:String){
        this.name = name
    }
    fun setType(type:String){
        this.type = type
    }

    override fun getCacheKey(): String {
        return "caseStoryCate/getId"
    }

    /**
     * When absent, id defaults to the string "0", not an empty string.
     */
    data class Bean(
        val id: String? = "0",
        val name: String? = "",
        val type: String? = ""
    )
}
