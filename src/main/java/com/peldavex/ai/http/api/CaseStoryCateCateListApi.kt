/*
 * Returns a fixed cache key and nests data classes for background, motive and type lists, with no
 * request fields.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryCateCateListApi: Keyed {

    /**
     * This key differs from the one in CaseStoryCateCaseStoryCateListApi.
     */
    override fun getCacheKey(): String {
       return "caseStoryCate/cateList"
    }

    data class Bean(
        val background: List<Background>? = listOf(),
        val case_motive: List<CaseMotive>? = listOf(),
        val case_type: List<CaseType>? = listOf()
    ) {
        val caseMotive: List<CaseMotive>? get() = case_motive
        val caseType: List<CaseType>? get() = case_type
    }

    /**
     * Unlike the other list bean, ids here are Int with a default of 0, and there is no is_user
     * field.
     */
    data class Background(
        val id: Int? = 0,
        val name: String? = ""
    )

    data class CaseMotive(
        val id: Int? = 0,
        val name: String? = ""
    )

    data class CaseType(
        val id: Int? = 0,
        val name: String? = ""
    )

}
