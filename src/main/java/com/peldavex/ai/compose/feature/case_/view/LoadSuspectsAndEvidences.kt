/*
 * Fills the close-case suspect and evidence lists for one save from the chat repository, turning
 * roles into suspects and evidence items into evidence entries. Each list is fetched only while it
 * is still empty, so a later call after a success does not fetch it again. A failed load leaves
 * its list empty, so a later call tries again.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.case.model.CloseCaseEvidence
import com.peldavex.ai.compose.feature.case.model.CloseCaseSuspect
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository

suspend fun loadSuspectsAndEvidences(
    saveId: String,
    chatRepository: CaseChatRepository,
    suspects: MutableState<List<CloseCaseSuspect>>,
    evidences: MutableState<List<CloseCaseEvidence>>
) {
    // A blank save id skips both loads and leaves the lists untouched.
    if (saveId.isBlank()) return
    if (suspects.value.isEmpty()) {
        // Only the first page of up to 100 roles is requested.
        chatRepository.loadRoles(page = 1, pageSize = 100, caseSaveId = saveId)
            .onSuccess { shell ->
                suspects.value = shell.roles.map { role ->
                    CloseCaseSuspect(
                        id = role.id,
                        name = role.name,
                        role = role.cleanRoleTag,
                        photoModel = role.avatarModel
                    )
                }
            }
    }
    if (evidences.value.isEmpty()) {
        chatRepository.loadEvidences(page = 1, pageSize = 100, saveId = saveId)
            .onSuccess { shell ->
                evidences.value = shell.items.map { item ->
                    CloseCaseEvidence(
                        // Fall back to the item id when the evidence id is missing or blank
                        id = item.evidence_id.orEmpty().ifBlank { item.id.orEmpty() },
                        name = item.name.orEmpty()
                    )
                }
            }
    }
}
