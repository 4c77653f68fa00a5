/*
 * Serializable tag record whose three string fields default to empty when absent.
 */
package app.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class DraftTagDto(
    val category: String = "",
    val id: String = "",
    val name: String = ""
)
