/*
 * Zero-argument action that finds where the dragged role's id now sits in the roles list. If that
 * position differs from the stored start index, it sends a MoveRole with both positions through
 * onAction. It then clears the dragged id, offset and index whether or not a move was sent.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.feature.mvi.RoleAction;
import com.peldavex.ai.compose.feature.case_.model.CaseRole;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class RoleSelectAction implements fj.a_2 {

    public final fj.l_2 onAction;

    public final androidx.compose.runtime.l1_2 rolesState;

    public final androidx.compose.runtime.l1_2 draggedIdState;

    public final androidx.compose.runtime.j1_2 draggedIndexState;

    public final androidx.compose.runtime.i1_2 dragOffsetState;

    public RoleSelectAction(fj.l_2 onAction, androidx.compose.runtime.l1_2 rolesState, androidx.compose.runtime.l1_2 draggedIdState, androidx.compose.runtime.j1_2 draggedIndexState, androidx.compose.runtime.i1_2 dragOffsetState) {
        this.onAction = onAction;
        this.rolesState = rolesState;
        this.draggedIdState = draggedIdState;
        this.draggedIndexState = draggedIndexState;
        this.dragOffsetState = dragOffsetState;
    }

    @Override
    public final Object invoke() {
        List<CaseRole> list = (List) this.rolesState.getValue();
        androidx.compose.runtime.l1_2 idState = this.draggedIdState;
        Long draggedId = (Long) idState.getValue();
        androidx.compose.runtime.j1_2 indexState = this.draggedIndexState;
        // A null list or a null dragged id skips the search but still falls through to the reset
        // below.
        if (list != null && draggedId != null) {
            // -1 is the same value written back at the end; reading it here skips the search.
            if (indexState.u() != -1) {
                // Find the dragged role's current position and report a move if it changed.
                Iterator iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // Ids are compared as primitive longs, so equal values match even when the
                    // Long objects differ.
                    if (((CaseRole) iterator.next()).getId() != draggedId.longValue()) {
                        index++;
                    } else {
                        break;
                    }
                }
                // Example: with ids [10, 20, 30], dragged id 30 and stored index 0, the search
                // gives index 2 and MoveRole(0, 2). A stored index of 2 sends nothing, and an id
                // missing from the list leaves index at -1 and sends nothing.
                if (index != -1 && index != indexState.u()) {
                    RoleAction.MoveRole state = new RoleAction.MoveRole(indexState.u(), index);
                    this.onAction.invoke(state);
                }
            }
        }
        // The reset always runs: the dragged id becomes null, the offset 0 and the index -1, so
        // the next call starts clear.
        idState.setValue(null);
        this.dragOffsetState.h(0.0f);
        indexState.r(-1);
        return Unit.INSTANCE;
    }
}
