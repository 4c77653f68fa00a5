/*
 * Replays either IdentitySelectScreenKt.IdentityEditorForm or
 * RoleSetupScreenKt.RoleExpandedContent, depending on which constructor built the object. Both
 * branches share the three callback fields and derive the changed mask the same way from
 * changedFlags, but primary and secondary hold different types per mode.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldavex.ai.compose.feature.case_.model.CaseRole;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

import ai.feature.mvi.DetectiveIdentityContract;

// mode 为 0 时重组身份编辑表单，否则重组角色展开内容。
public final class RoleSelectContent implements Function2 {
    /**
     * Mode 0 stores a CreateCaseFormState and IdentityOptions here, and mode 1 a CaseRole and a
     * String; invoke casts them back per mode.
     */
    public final Object primary;
    public final Object secondary;
    public final Function1 onValueChange;
    public final ActionCallback secondAction;
    public final ActionCallback firstAction;
    public final int changedFlags;
    public final int mode;

    /**
     * This first constructor sets mode 1, not 0; its callback order is onValueChange, firstAction,
     * secondAction, which is the order RoleExpandedContent receives them.
     */
    public RoleSelectContent(CaseRole caseRole, String text, Function1 onValueChange,
                         ActionCallback firstAction, ActionCallback secondAction, int changedFlags) {
        this.mode = 1;
        this.primary = caseRole;
        this.secondary = text;
        this.onValueChange = onValueChange;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    /**
     * The callback order here is firstAction, secondAction, onValueChange, matching
     * IdentityEditorForm rather than the other constructor.
     */
    public RoleSelectContent(CreateCaseFormState createCaseFormState,
                         DetectiveIdentityContract.IdentityOptions identityOptions,
                         ActionCallback firstAction,
                         ActionCallback secondAction,
                         Function1 onValueChange,
                         int changedFlags) {
        this.mode = 0;
        this.primary = createCaseFormState;
        this.secondary = identityOptions;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.mode) {
            case 0:
                composer = (Composer) obj;
                // Bit 0 is ORed in before updateChangedFlags; for example, changedFlags 8 becomes
                // 9.
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IdentitySelectScreenKt.IdentityEditorForm((CreateCaseFormState) this.primary, (DetectiveIdentityContract.IdentityOptions) this.secondary, this.firstAction, this.secondAction, this.onValueChange, composer, updateChangedFlags1);
                break;
            default:
                composer = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The casts succeed only for objects built by the mode 1 constructor.
                RoleSetupScreenKt.RoleExpandedContent((CaseRole) this.primary, (String) this.secondary, this.onValueChange, this.firstAction, this.secondAction, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
