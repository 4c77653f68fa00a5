/*
 * Captures the arguments of CaseMapViews.drawMapPreview so the call can be replayed later as a
 * Function2 of a Composer and an Integer, returning Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.case_.model.CaseMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CaseMapLambda implements Function2 {
    public final CaseMap caseMap;

    public final boolean enabled;

    public final Long selectedId;

    public final Function2 header;

    public final Function3 footer;

    public final Function1 onSelect;

    public final Function0 onConfirm;

    /**
     * Bit flags captured at construction; invoke ORs in 1 before passing them through
     * androidx.compose.runtime.h.a.
     */
    public final int changedBits;

    public CaseMapLambda(CaseMap caseMap, boolean enabled, Long selectedId, Function2 header, Function3 footer, Function1 onSelect, Function0 onConfirm, int changedBits) {
        this.caseMap = caseMap;
        this.enabled = enabled;
        this.selectedId = selectedId;
        this.header = header;
        this.footer = footer;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, changedBits 6 becomes 7 here, and 7 stays 7.
        int $changed = androidx.compose.runtime.h.a(changedBits | 1);
        CaseMapViews.drawMapPreview(caseMap, enabled, selectedId, header, footer, onSelect, onConfirm, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
