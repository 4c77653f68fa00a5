/*
 * Holds every argument of one CaseMapViews.drawMapActions call so the call can be rerun with the
 * same inputs whenever invoke receives a composer. The fields are the eleven values plus the
 * changed flags. invoke ignores its second argument and forwards the fields unchanged.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.CaseMap;

public final class CaseMapActionsLambda implements functions.Function2 {
    public final CaseMap caseMap;
    public final boolean enabled;
    public final Long selectedCaseId;
    public final functions.ActionCallback onClick;
    public final functions.Function2 content;
    public final functions.ContentSlot onItemChange;
    public final functions.Function1 onSelect;
    public final functions.ActionCallback header;
    public final functions.ActionCallback onEdit;
    public final functions.ActionCallback onDelete;
    public final functions.ActionCallback onRefresh;
    /**
     * Changed bitmask from the call that built this object; invoke never passes it on unmodified.
     */
    public final int changeFlags;

    public CaseMapActionsLambda(CaseMap caseMap, boolean enabled, Long selectedCaseId, functions.ActionCallback onClick,
            functions.Function2 content, functions.ContentSlot onItemChange, functions.Function1 onSelect, functions.ActionCallback header,
            functions.ActionCallback onEdit, functions.ActionCallback onDelete, functions.ActionCallback onRefresh, int changeFlags) {
        this.caseMap = caseMap;
        this.enabled = enabled;
        this.selectedCaseId = selectedCaseId;
        this.onClick = onClick;
        this.content = content;
        this.onItemChange = onItemChange;
        this.onSelect = onSelect;
        this.header = header;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) p0;
        // Bit 0 is forced on whatever changeFlags holds before h.a is applied; for example, 6
        // becomes 7 and 7 stays 7.
        int flags = androidx.compose.runtime.h.a(this.changeFlags | 1);
        CaseMap caseMap = this.caseMap;
        boolean enabled = this.enabled;
        Long selectedCaseId = this.selectedCaseId;
        functions.ActionCallback onClick = this.onClick;
        functions.Function2 content = this.content;
        functions.ContentSlot onItemChange = this.onItemChange;
        functions.Function1 onSelect = this.onSelect;
        functions.ActionCallback header = this.header;
        functions.ActionCallback onEdit = this.onEdit;
        functions.ActionCallback onDelete = this.onDelete;
        functions.ActionCallback onRefresh = this.onRefresh;
        // Each captured field is passed once, in declaration order, with the composer and the
        // adjusted flags last.
        CaseMapViews.drawMapActions(caseMap, enabled, selectedCaseId, onClick, content, onItemChange, onSelect, header, onEdit, onDelete, onRefresh, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
