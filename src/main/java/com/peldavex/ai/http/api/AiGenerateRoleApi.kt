/*
 * Holds the role-generation inputs in public nullable properties and reports the fixed key
 * "aiGenerate/role"; Bean wraps a list of Suspect entries.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class AiGenerateRoleApi : Keyed {
    var background: String? = null
    var base_info: String? = null
    var intro: String? = null
    var motive: String? = null
    var name: String? = null
    var role: List<RoleParam>? = null
    var role_num: String? = null
    var type: String? = null

    /**
     * AI生成角色
     */
    override fun getCacheKey(): String = "aiGenerate/role"

    data class Bean(
        val suspects: List<AiGenerateRoleApi.Suspect>? = listOf()
    )

    /**
     * Each field is nullable but defaults to an empty string, so code reading it must handle both
     * null and empty.
     */
    data class Suspect(
        val intro: String? = "",
        val name: String? = "",
        val public_identity: String? = "",
        val relationships: String? = "",
        /**
         * 与其他角色的关系
         */
        val relationship: String? = "",
        val speak_style: String? = "",
        val suspects: String? = "",
        val avatar_url: String? = "",
        val avatar: String? = "",
        val avatar_id: String? = ""
    )
}
