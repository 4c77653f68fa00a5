package com.peldavex.ai.compose.feature.case.model

/**
 * Both fields default to null, so RoleGate() carries neither message nor highlight.
 */
data class RoleGate(
    val message: String? = null,
    val highlightRoleId: Long? = null,
) {
    /** The creation flow's name for [message]. */
    val errorMessage: String? get() = message
}
