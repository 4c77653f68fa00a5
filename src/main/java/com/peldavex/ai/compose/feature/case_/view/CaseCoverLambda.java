/*
 * Holds a cover, its kind, selection and enabled state, a name and three callbacks, and on invoke
 * passes them unchanged, with the composer, to IntroStepComponents.CaseCoverItem.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.CaseCoverKind;
import fj.a_2;
import fj.p_2;

public final class CaseCoverLambda implements p_2 {
    public final /* synthetic */ Object cover;
    public final /* synthetic */ CaseCoverKind kind;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ String name;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ a_2 onSelect;
    public final /* synthetic */ a_2 onEdit;
    public final /* synthetic */ a_2 onRemove;

    public CaseCoverLambda(Object cover, CaseCoverKind kind, boolean selected, String name, boolean enabled, a_2 onSelect, a_2 onEdit, a_2 onRemove, int flags) {
        this.cover = cover;
        this.kind = kind;
        this.selected = selected;
        this.name = name;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // CaseCardContentLambda feeds 1 into h.a, but this class feeds the fixed value 196609; the
        // second invoke argument does not change it.
        int changedFlags = androidx.compose.runtime.h.a(196609);
        // Argument order follows CaseCoverItem's parameters, and onSelect, onEdit and onRemove
        // must stay in that order.
        IntroStepComponents.CaseCoverItem(cover, kind, selected, name, enabled, onSelect, onEdit, onRemove, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
