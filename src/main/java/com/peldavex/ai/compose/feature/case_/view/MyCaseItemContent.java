/*
 * Replays a CaseComposables.CaseCard call. The constructor keeps the item, two flags, seven
 * callbacks and a changed mask, and invoke passes them on with the Composer from its first
 * argument.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldavex.ai.compose.feature.case_.model.MyCaseItem;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

// 案件卡片的重组 lambda，仅持有传入的数据与回调引用。
public final class MyCaseItemContent implements Function2 {
    public final MyCaseItem item;
    public final ActionCallback onEdit;
    public final Function1 onSelect;
    public final int changedFlags;
    public final ActionCallback onDelete;
    public final ActionCallback onShowTips;
    public final ActionCallback onPlay;
    public final ActionCallback onShare;
    public final ActionCallback onCopy;
    /**
     * firstFlag and secondFlag go to CaseCard as its second and third arguments, in that order.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * The parameter order here is the CaseCard argument order, so a new argument belongs at the
     * same position in both places.
     */
    public MyCaseItemContent(MyCaseItem item, boolean firstFlag, boolean secondFlag,
                         ActionCallback edit, ActionCallback delete, ActionCallback share,
                         ActionCallback play, ActionCallback copy,
                         ActionCallback showtips, Function1 selectable, int changedFlags) {
        this.firstFlag = firstFlag;
        this.changedFlags = changedFlags;
        this.secondFlag = secondFlag;
        this.onEdit = edit;
        this.item = item;
        this.onDelete = delete;
        this.onCopy = copy;
        this.onShowTips = showtips;
        this.onSelect = selectable;
        this.onPlay = play;
        this.onShare = share;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedInt) {
        Composer composer2;
        composer2 = (Composer) composer;
        // changedInt is not consulted; the stored mask with bit 0 set goes to updateChangedFlags,
        // so for example 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CaseComposables.CaseCard(this.item, this.firstFlag, this.secondFlag, this.onEdit, this.onDelete, this.onShare, this.onPlay, this.onCopy, this.onShowTips, this.onSelect, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
