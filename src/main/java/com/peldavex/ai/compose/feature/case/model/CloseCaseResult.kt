/*
 * Serializable case-closing answer made of a suspect id, evidence ids, a statement and an
 * inference that defaults to empty.
 */
package com.peldavex.ai.compose.feature.case.model

import kotlinx.serialization.Serializable

@Serializable
data class CloseCaseResult(
    val suspectId: String,
    val evidenceIds: List<String>,
    val statement: String,
    val inference: String = ""
) {
    /**
     * Takes the same fields with evidenceIds last and passes them to the primary constructor in
     * its order.
     */
    constructor(suspectId: String, statement: String, inference: String, evidenceIds: List<String>) : this(
        suspectId,
        evidenceIds,
        statement,
        inference
    )
}
