/*
 * Drops the local role list override once no role is being dragged, and leaves it untouched during
 * a drag.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.case.model.CaseRole

private suspend fun clearLocalRolesWhenNotDragging(
    draggingRoleId: MutableState<Long?>,
    localRoles: MutableState<List<CaseRole>?>
) {
    if (draggingRoleId.value == null) {
        localRoles.value = null
    }
}
