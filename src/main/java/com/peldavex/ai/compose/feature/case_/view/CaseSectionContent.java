/*
 * Passes seventeen captured values, from the load status through the seven item callbacks, to
 * CaseComposables.CaseTabLayout in constructor order. The fixed value from h.a(1) replaces the
 * caller's changed flags.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import app.state3.LoadStatus;

/**
 * The constructor's trailing flags argument is not kept, so the flags passed on never depend on
 * it.
 */
public final class CaseSectionContent implements fj.p_2 {
    public final LoadStatus state;
    public final List items;
    public final boolean isLoading;
    public final boolean hasMore;
    public final boolean isRefreshing;
    public final boolean showEmpty;
    public final Set selectedIds;
    public final fj.a_2 onBack;
    public final fj.a_2 onRetry;
    public final fj.a_2 onRefresh;
    public final fj.l_2 onItemClick;
    public final fj.l_2 onItemLongClick;
    public final fj.l_2 onPlayClick;
    public final fj.l_2 onDeleteClick;
    public final fj.l_2 onEditClick;
    public final fj.l_2 onShareClick;
    public final fj.l_2 onMoreClick;

    public CaseSectionContent(
            final LoadStatus state,
            final List items,
            final boolean isLoading,
            final boolean hasMore,
            final boolean isRefreshing,
            final boolean showEmpty,
            final Set selectedIds,
            final fj.a_2 onBack,
            final fj.a_2 onRetry,
            final fj.a_2 onRefresh,
            final fj.l_2 onItemClick,
            final fj.l_2 onItemLongClick,
            final fj.l_2 onPlayClick,
            final fj.l_2 onDeleteClick,
            final fj.l_2 onEditClick,
            final fj.l_2 onShareClick,
            final fj.l_2 onMoreClick,
            final int flags
    ) {
        // Field order matches the argument order of CaseTabLayout below; when adding a parameter,
        // both must be kept aligned.
        this.state = state;
        this.items = items;
        this.isLoading = isLoading;
        this.hasMore = hasMore;
        this.isRefreshing = isRefreshing;
        this.showEmpty = showEmpty;
        this.selectedIds = selectedIds;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onPlayClick = onPlayClick;
        this.onDeleteClick = onDeleteClick;
        this.onEditClick = onEditClick;
        this.onShareClick = onShareClick;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).getClass();
        // Constant flags: the same h.a(1) result is passed on every call, regardless of the
        // captured or incoming flags.
        int changedFlags = h.a(1);
        CaseComposables.CaseTabLayout(this.state, this.items, this.isLoading, this.hasMore, this.isRefreshing, this.showEmpty, this.selectedIds, this.onBack, this.onRetry, this.onRefresh, this.onItemClick, this.onItemLongClick, this.onPlayClick, this.onDeleteClick, this.onEditClick, this.onShareClick, this.onMoreClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
