/*
 * Handles a tap on a role. A role that is not expanded becomes the current selection in local
 * state. An expanded role instead sends a ToggleRoleExpand action carrying its id to onAction.
 * Only one of the two paths runs per call.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.CaseRole;
import ai.feature.mvi.RoleAction;
import androidx.compose.foundation.y1_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.l1_2;
import fj.a_2;
import fj.l_2;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class SelectRoleAction implements a_2 {
    public final CaseRole role;
    public final l_2 onAction;
    public final List roles;
    public final y1_2 scrollState;
    public final l1_2 rolesState;
    public final l1_2 selectedIdState;
    public final j1_2 selectedIndexState;
    public final i1_2 offsetState;
    public final j1_2 maxOffsetState;

    public SelectRoleAction(CaseRole caseRole, l_2 onAction, List list, y1_2 scrollState, l1_2 rolesState, l1_2 selectedIdState, j1_2 selectedIndexState, i1_2 offsetState, j1_2 maxOffsetState) {
        this.role = caseRole;
        this.onAction = onAction;
        this.roles = list;
        this.scrollState = scrollState;
        this.rolesState = rolesState;
        this.selectedIdState = selectedIdState;
        this.selectedIndexState = selectedIndexState;
        this.offsetState = offsetState;
        this.maxOffsetState = maxOffsetState;
    }

    @Override // fj.a_2
    public final Object invoke() {
        CaseRole role = this.role;
        // For a role that is not expanded, the captured list becomes the roles state and the
        // role's id becomes the selected id, before the index is computed.
        if (!role.getExpanded()) {
            l1_2 rolesState = this.rolesState;
            List roles = this.roles;
            rolesState.setValue(roles);
            Long selectedId = role.getId();
            this.selectedIdState.setValue(selectedId);
            // position of the selected role in the list, or -1
            Iterator iterator = roles.iterator();
            // index counts the roles before the first one whose id compares equal to this role's
            // id. If the loop runs out it becomes -1, so an empty roles list always stores -1.
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (((CaseRole) iterator.next()).getId() == role.getId()) {
                    break;
                }
                index++;
            }
            this.selectedIndexState.r(index);
            // After the index is written, the offset is reset to 0 and a value read from
            // scrollState is stored in maxOffsetState.
            this.offsetState.h(0.0F);
            int maxOffset = this.scrollState.a.u();
            this.maxOffsetState.r(maxOffset);
        } else {
            RoleAction.ToggleRoleExpand toggleRoleExpand = new RoleAction.ToggleRoleExpand(role.getId());
            this.onAction.invoke(toggleRoleExpand);
        }
        return Unit.INSTANCE;
    }
}
