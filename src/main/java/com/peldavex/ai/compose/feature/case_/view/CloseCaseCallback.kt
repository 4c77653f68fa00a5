/*
 * One callback class serves two unrelated handlers, chosen by kind, and its three constructor
 * slots are recast for each case. Kind 0 takes a CloseCaseResult, records its id on the
 * CloseCaseViewModel and saves it through CaseStartRepository in a new coroutine. Any other kind
 * takes a CaseRole edited in the case editor and either holds it for confirmation or dispatches an
 * update action.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.l1_2
import caseedit.CaseEditAction
import caseedit.CaseEditState
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.CloseCaseResult
import com.peldavex.ai.compose.feature.case_.start.repository.CaseStartRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseCaseCallback(
    val target: Any?,
    val kind: Int,
    val scope: Any?,
    val roleState: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = target as CloseCaseViewModel
                val coroutineScope = scope as CoroutineScope
                val repository = roleState as CaseStartRepository
                val result = p1 as CloseCaseResult
                val archiveId = vm.archiveId
                // A blank archive id (empty or whitespace only) passes the message to bi.m_2.a and
                // returns without touching resultId or saving.
                if (archiveId.isBlank()) {
                    bi.m_2.a("存档信息缺失，请返回重试")
                } else {
                    // resultId is set before the launch, so it keeps the new id even if the save
                    // later fails.
                    vm.resultId = result.id
                    coroutineScope.launch {
                        repository.saveCloseCaseResult(archiveId, result)
                    }
                }
            }
            else -> {
                val state = target as CaseEditState
                val onAction = scope as (Any?) -> Unit
                val onRoleUpdated = roleState as l1_2<Any?>
                val updated = p1 as CaseRole
                // The edited role is compared with the role in the current state that has the same
                // id. If no such role is found, the update is dispatched directly.
                val current = state.roles.find { it.id == updated.id }
                // Selecting a role that was not selected before goes through the confirmation state
                if (updated.isSelected && current != null && !current.isSelected) {
                    // Example: a stored role with isSelected false, edited to true, is parked in
                    // onRoleUpdated. Deselecting a role, or editing one that is already selected,
                    // goes straight to UpdateRole.
                    onRoleUpdated.value = updated
                } else {
                    onAction(CaseEditAction.UpdateRole(updated))
                }
            }
        }
    }
}
