/*
 * Forwards a fixed bundle of case-record inputs to CaseRecordViewsKt.CaseRecordPages each time it
 * is invoked with a Composer. The state, difficulty, record list, selected index and eight
 * callbacks are stored at construction and passed in the same order, so each instance replays one
 * argument set for later recompositions.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty;

import java.util.List;

public final class CaseDifficultyComposable implements fj.p_2 {
    public final CaseRecordRewardInfo state;
    public final CaseDifficulty difficulty;
    /**
     * A raw List held by reference. Changes made to that list after construction are visible on
     * the next invoke.
     */
    public final List records;
    /**
     * Passed through as given, with no range check against the size of records.
     */
    public final int selectedIndex;
    public final fj.a_2 onSelect;
    public final fj.l_2 onItemClick;
    public final fj.l_2 onEdit;
    public final fj.l_2 onDelete;
    public final fj.l_2 onRefresh;
    public final fj.l_2 onLoadMore;
    public final fj.l_2 onFilter;
    public final fj.l_2 onBack;

    public CaseDifficultyComposable(CaseRecordRewardInfo state, CaseDifficulty difficulty, List records, int selectedIndex, fj.a_2 onSelect, fj.l_2 onItemClick, fj.l_2 onEdit, fj.l_2 onDelete, fj.l_2 onRefresh, fj.l_2 onLoadMore, fj.l_2 onFilter, fj.l_2 onBack, int changed) {
        this.state = state;
        this.difficulty = difficulty;
        this.records = records;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onFilter = onFilter;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast at entry, so a null or non-Integer second argument throws during
        // the unboxing that follows, before CaseRecordPages runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // The incoming flag word is discarded, and h.a always receives the constant 24577.
        CaseRecordViewsKt.CaseRecordPages(this.state, this.difficulty, this.records, this.selectedIndex, this.onSelect, this.onItemClick, this.onEdit, this.onDelete, this.onRefresh, this.onLoadMore, this.onFilter, this.onBack, composer, androidx.compose.runtime.h.a(24577));
        return kotlin.Unit.INSTANCE;
    }
}
