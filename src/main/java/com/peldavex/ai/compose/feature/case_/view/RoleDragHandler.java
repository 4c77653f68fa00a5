/*
 * Handles one drag step while reordering a list of case roles. It passes scrollOffset's q() plus
 * the delta to its h, then finds the dragged role by id in the roles state. It compares the
 * dragged role's centre with the centres of its direct neighbours, using the offset and size
 * stored per role id. When that centre passes a neighbour's centre, the two swap places in a new
 * list written back to roles, and scrollOffset is moved by the neighbour's size plus spacing. Each
 * missing piece (no list, no dragged id, id not in the list, no offset or size) ends the step with
 * no swap.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.CaseRole;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoleDragHandler implements functions.Function1 {
    /**
     * Offset per role id; a role's centre is its offset plus half its size, and a role with no
     * entry cannot be compared.
     */
    public final androidx.compose.runtime.snapshots.u_2 offsetsByRoleId;
    public final androidx.compose.runtime.snapshots.u_2 sizesByRoleId;
    public final androidx.compose.foundation.y1_2 scrollState;
    public final float spacing;
    public final androidx.compose.runtime.i1_2 scrollOffset;
    public final androidx.compose.runtime.l1_2 roles;
    public final androidx.compose.runtime.l1_2 draggedRoleId;
    public final androidx.compose.runtime.j1_2 viewportHeight;

    public RoleDragHandler(androidx.compose.runtime.snapshots.u_2 offsetsByRoleId,
            androidx.compose.runtime.snapshots.u_2 sizesByRoleId, androidx.compose.foundation.y1_2 scrollState, float spacing,
            androidx.compose.runtime.i1_2 scrollOffset, androidx.compose.runtime.l1_2 roles,
            androidx.compose.runtime.l1_2 draggedRoleId, androidx.compose.runtime.j1_2 viewportHeight) {
        this.offsetsByRoleId = offsetsByRoleId;
        this.sizesByRoleId = sizesByRoleId;
        this.scrollState = scrollState;
        this.spacing = spacing;
        this.scrollOffset = scrollOffset;
        this.roles = roles;
        this.draggedRoleId = draggedRoleId;
        this.viewportHeight = viewportHeight;
    }

    @Override
    public final Object invoke(Object p0) {
        float floatValue = ((Float) p0).floatValue();
        androidx.compose.runtime.i1_2 scrollOffset = this.scrollOffset;
        // This runs before any early return, so the delta reaches scrollOffset even when no swap
        // can be judged.
        scrollOffset.h(scrollOffset.q() + floatValue);
        androidx.compose.runtime.l1_2 roles = this.roles;
        List list = (List) roles.getValue();
        if (list == null) {
            return kotlin.Unit.INSTANCE;
        }
        Long draggedId = (Long) this.draggedRoleId.getValue();
        if (draggedId == null) {
            return kotlin.Unit.INSTANCE;
        }
        long longValue = draggedId.longValue();
        Iterator it = list.iterator();
        int index = 0;
        // Linear search by id: index ends at the first match, or at -1 when none matches.
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (((CaseRole) it.next()).getId() == longValue) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.runtime.snapshots.u_2 offsets = this.offsetsByRoleId;
        Float offset = (Float) offsets.get(draggedId);
        if (offset == null) {
            return kotlin.Unit.INSTANCE;
        }
        float draggedOffset = offset.floatValue();
        androidx.compose.runtime.snapshots.u_2 sizes = this.sizesByRoleId;
        Float size = (Float) sizes.get(draggedId);
        if (size == null) {
            return kotlin.Unit.INSTANCE;
        }
        // Only the dragged centre adds q() and scrollState.a.u() minus viewportHeight.u();
        // neighbour centres use offset plus half size. With size 100, offset 200, q 30 and a
        // difference of 0, the centre is 50 + 230 = 280.
        float draggedCenter = size.floatValue() / 2.0f + (scrollOffset.q() + draggedOffset + (this.scrollState.a.u() - this.viewportHeight.u()));
        float spacing = this.spacing;
        // The upward swap is tried first; index 0 has no previous role, and a neighbour lacking an
        // offset or size falls through to the downward check.
        if (index > 0) {
            int previousIndex = index - 1;
            CaseRole caseRole = (CaseRole) list.get(previousIndex);
            Float previousOffset = (Float) offsets.get(caseRole.getId());
            Float previousSize = (Float) sizes.get(caseRole.getId());
            if (previousOffset != null && previousSize != null) {
                float previousOffsetValue = previousOffset.floatValue();
                float previousSizeValue = previousSize.floatValue();
                float previousCenter = (previousSizeValue / 2.0f) + previousOffsetValue;
                // A previous role with offset 120 and size 100 has centre 170, so a dragged centre
                // of 160 swaps upward.
                if (draggedCenter < previousCenter) {
                    ArrayList reordered = kotlin.collections.t_2.w2(list);
                    // The role removed at index is reinserted at previousIndex in the ArrayList
                    // that w2 returns, and that list becomes the new roles value.
                    reordered.add(previousIndex, reordered.remove(index));
                    roles.setValue(reordered);
                    float current = scrollOffset.q();
                    // q() grows by the previous role's size plus spacing (for example 100 + 8 =
                    // 108), and the return limits each call to one swap.
                    scrollOffset.h(previousSizeValue + spacing + current);
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
        // The last role has no next neighbour.
        if (index < list.size() - 1) {
            int nextIndex = index + 1;
            CaseRole nextRole = (CaseRole) list.get(nextIndex);
            Float nextOffset = (Float) offsets.get(nextRole.getId());
            Float nextSize = (Float) sizes.get(nextRole.getId());
            if (nextOffset != null && nextSize != null) {
                float nextOffsetValue = nextOffset.floatValue();
                float nextSizeValue = nextSize.floatValue();
                if (draggedCenter > (nextSizeValue / 2.0f) + nextOffsetValue) {
                    ArrayList reordered = kotlin.collections.t_2.w2(list);
                    reordered.add(nextIndex, reordered.remove(index));
                    roles.setValue(reordered);
                    // Mirror of the upward case: q() shrinks by the next role's size plus spacing.
                    scrollOffset.h(scrollOffset.q() - (nextSizeValue + spacing));
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
