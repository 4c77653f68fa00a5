/*
 * Holds a case story id set through setCaseStoryId and returns a fixed cache key, with nested data
 * classes for a result of background, motive and type lists. Each nested class pairs its
 * snake_case fields with camelCase read-only properties that return the same values.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryCateCaseStoryCateListApi: Keyed {
    /**
     * Because this is lateinit, reading it before setCaseStoryId has run throws instead of
     * returning null.
     */
    private lateinit var case_story_id: String
    fun setCaseStoryId(id:String){
        this.case_story_id = id
    }

    /**
     * The key is the same for every instance, whatever id has been set.
     */
    override fun getCacheKey(): String {
       return "caseStoryCate/caseStoryCateList"
    }

    data class Bean(
        val background: List<Background>? = listOf(),
        val case_motive: List<CaseMotive>? = listOf(),
        val case_type: List<CaseType>? = listOf()
    ) {
        /**
         * These getters return the same reference as the snake_case fields, so an explicit null
         * stays null, while an absent list defaults to empty.
         */
        val caseMotive: List<CaseMotive>? get() = case_motive
        val caseType: List<CaseType>? get() = case_type
    }


    /**
     * The three entry classes have the same fields, with string ids.
     */
    data class Background(
        val id: String? = "",
        val is_user: String? = "",
        val name: String? = ""
    ) {
        val isUser: String? get() = is_user
    }

    data class CaseMotive(
        val id: String? = "",
        val is_user: String? = "",
        val name: String? = ""
    ) {
        val isUser: String? get() = is_user
    }


    data class CaseType(
        val id: String? = "",
        val is_user: String? = "",
        val name: String? = ""
    ) {
        val isUser: String? get() = is_user
    }

}
