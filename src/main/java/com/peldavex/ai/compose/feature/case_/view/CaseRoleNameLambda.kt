/*
 * Forwards an edited string as a copy of the held role, putting it in name when _case is 0 and in
 * displayName otherwise.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case.model.CaseRole

class CaseRoleNameLambda(
    val onRole: (CaseRole) -> Unit,
    val role: CaseRole,
    val _case: Int
) : Function1<String, Unit> {
    override fun invoke(p0: String) = when (_case) {
        0 -> { onRole(role.copy(name = p0)) }
        else -> { onRole(role.copy(displayName = p0)) }
    }
}
