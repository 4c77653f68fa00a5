/*
 * Holds a nullable evidence reward; each OrEmpty getter returns an empty string for null, and
 * name, description and clue are readable only through them.
 */
package com.peldavex.ai.compose.feature.chat.model

data class EvidenceReward(
    val id: String? = null,
    private val name: String? = null,
    private val description: String? = null,
    private val clue: String? = null,
    val type: String? = null
) {
    val idOrEmpty: String get() = id ?: ""
    val nameOrEmpty: String get() = name ?: ""
    val descriptionOrEmpty: String get() = description ?: ""
    val clueOrEmpty: String get() = clue ?: ""
}
