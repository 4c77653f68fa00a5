/*
 * Resolves mention ids to display names and mention types.
 */
package com.peldavex.ai.compose.feature.case.model

data class MentionLookup(
    val persons: Map<String, String>,
    val evidences: Map<String, String>,
) {
    /**
     * Persons win when an id is in both maps.
     */
    fun findName(id: String): String? = persons[id] ?: evidences[id]
    /**
     * Ids absent from both maps still report EVIDENCE.
     */
    fun typeOf(id: String): MentionType =
        if (id in persons) MentionType.PERSON else MentionType.EVIDENCE
}
