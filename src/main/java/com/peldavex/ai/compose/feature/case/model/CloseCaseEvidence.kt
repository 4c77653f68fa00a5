/*
 * Evidence item for closing a case, holding an id and a display name.
 */
package com.peldavex.ai.compose.feature.case.model

data class CloseCaseEvidence(
    val id: String,
    val name: String,
)
