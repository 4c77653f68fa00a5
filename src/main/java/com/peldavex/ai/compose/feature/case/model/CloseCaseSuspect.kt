/*
 * Describes a suspect card that can carry two optional photo sources.
 */
package com.peldavex.ai.compose.feature.case.model

data class CloseCaseSuspect(
    val id: String,
    val name: String,
    val role: String,
    val photoRes: Int? = null,
    val photoModel: Any? = null
) {
    /**
     * Either source alone counts as a photo.
     */
    fun hasPhoto(): Boolean = photoModel != null || photoRes != null
}
