/*
 * Mutable holder of the close-case selection for one save id: update merges values in, and
 * switching to a different save id drops the old suspects and evidences first.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CloseCaseEvidence
import com.peldavex.ai.compose.feature.case.model.CloseCaseSuspect

class CloseCaseInfo {
    var saveId: String = ""
    var suspects: List<CloseCaseSuspect> = emptyList()
    var evidences: List<CloseCaseEvidence> = emptyList()
    var caseName: String = ""

    fun update(
        saveId: String,
        suspects: ArrayList<CloseCaseSuspect>? = null,
        evidences: ArrayList<CloseCaseEvidence>? = null,
        caseName: String = ""
    ) {
        if (caseName.isNotBlank()) {
            this.caseName = caseName
        }
        // E.g. saveId "A" with two evidences, then update("B") with no lists, leaves evidences
        // empty.
        if (saveId.isNotBlank() && saveId != this.saveId) {
            this.saveId = saveId
            this.evidences = emptyList()
            this.suspects = emptyList()
        }
        if (saveId.isNotBlank()) {
            this.saveId = saveId
        }
        // Null or empty lists keep the current list, so update clears lists only by changing the
        // save id.
        if (!suspects.isNullOrEmpty()) {
            this.suspects = suspects
        }
        if (!evidences.isNullOrEmpty()) {
            this.evidences = evidences
        }
    }

    /** Puts evidence [id] into [evidences], or takes it out when it is there; a blank id does nothing. */
    fun toggleEvidence(id: String, name: String) {
        if (id.isBlank()) return
        // A new entry goes at the end; name is used only when adding.
        evidences = if (evidences.any { it.id == id }) evidences.filterNot { it.id == id } else evidences + CloseCaseEvidence(id, name)
    }
}
