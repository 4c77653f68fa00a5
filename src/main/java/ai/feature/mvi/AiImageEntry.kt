/*
 * Immutable holder of an AI type, two optional maps and two dialog labels.
 */
package ai.feature.mvi

data class AiImageEntry(
    val aiType: String,
    val role: Map<String, Any>? = null,
    val map: Map<String, Any>? = null,
    val dialogTitle: String,
    val promptLabel: String,
)
