/*
 * Draws one case record by passing the stored item and edit callback to
 * CaseRecordViewsKt.CaseRecordCard on every invoke, ignoring the incoming flag word.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem;

public final class CaseRecordItemContent implements fj.p_2 {
    public final CaseRecordItem item;
    public final fj.a_2 onEdit;

    public CaseRecordItemContent(CaseRecordItem item, fj.a_2 onEdit, int changed) {
        this.item = item;
        this.onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // h.a receives 1 no matter what arrived as the second argument.
        CaseRecordViewsKt.CaseRecordCard(this.item, this.onEdit, composer, androidx.compose.runtime.h.a(1));
        return kotlin.Unit.INSTANCE;
    }
}
