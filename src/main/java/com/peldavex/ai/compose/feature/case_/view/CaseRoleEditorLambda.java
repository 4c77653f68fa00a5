/*
 * Holds a role, its label, its expanded state, the editor's callbacks and a changed value, and on
 * invoke draws them through RoleSetupScreenKt.CaseRoleEditor. The wrappers that feed a fixed
 * constant into h.a do not keep a changed value. This class keeps the one given at construction
 * and derives the flags it passes on from it.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.CaseRole;
import fj.a_2;
import fj.l_2;
import fj.p_2;

public final class CaseRoleEditorLambda implements p_2 {
    public final /* synthetic */ CaseRole role;
    public final /* synthetic */ String label;
    public final /* synthetic */ boolean expanded;
    public final /* synthetic */ a_2 onEdit;
    public final /* synthetic */ a_2 onDelete;
    public final /* synthetic */ l_2 onExpandedChange;
    public final /* synthetic */ a_2 onAvatarClick;
    public final /* synthetic */ a_2 onNameClick;
    public final /* synthetic */ l_2 onValueChange;
    public final /* synthetic */ a_2 onSuspicionClick;
    public final /* synthetic */ a_2 onMoveUp;
    public final /* synthetic */ a_2 onMoveDown;
    public final /* synthetic */ int changed;

    /**
     * The constructor takes onSuspicionClick before onValueChange, which is the order
     * CaseRoleEditor receives them in. The field declarations list the two the other way round, so
     * callers must follow the constructor, not the fields.
     */
    public CaseRoleEditorLambda(CaseRole role, String label, boolean expanded, a_2 onEdit, a_2 onDelete, l_2 onExpandedChange, a_2 onAvatarClick, a_2 onNameClick, a_2 onSuspicionClick, l_2 onValueChange, a_2 onMoveUp, a_2 onMoveDown, int changed) {
        this.role = role;
        this.label = label;
        this.expanded = expanded;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onExpandedChange = onExpandedChange;
        this.onAvatarClick = onAvatarClick;
        this.onNameClick = onNameClick;
        this.onSuspicionClick = onSuspicionClick;
        this.onValueChange = onValueChange;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 is forced on before h.a, so a stored changed of 4 becomes 5, and an odd value such
        // as 5 stays 5.
        int changedFlags = androidx.compose.runtime.h.a(changed | 1);
        RoleSetupScreenKt.CaseRoleEditor(role, label, this.expanded, onEdit, onDelete, onExpandedChange, onAvatarClick, onNameClick, onSuspicionClick, onValueChange, onMoveUp, onMoveDown, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
