/*
 * Builds the refreshable, paged case list inside a composition. It computes padding that clears
 * the bottom navigation bar and checks every value the row content captures for changes. It
 * rebuilds the remembered LazyItemsContent only when one of them differs or the slot is empty,
 * then hands it to RefreshLayout with the refresh and paging inputs passed straight through.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.l_2;
import app.navigation.BottomNavigationBarKt;
import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import app.resources.DimenIds;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import dimens.DimenResources;
import compose.theme.DimensionTokens;

/**
 * Only the fields from items to onMoreClick feed the remembered row content; isRefreshing,
 * hasMore, enabled, onRefresh and onLoadMore go directly to RefreshLayout on each call.
 */
public final class CaseListContent implements fj.p_2 {
    public final List items;
    public final boolean isRefreshing;
    public final boolean hasMore;
    public final boolean enabled;
    public final fj.a_2 onRefresh;
    public final fj.a_2 onLoadMore;
    public final boolean showEmpty;
    public final Set expandedIds;
    public final fj.l_2 onItemClick;
    public final fj.l_2 onItemLongClick;
    public final fj.l_2 onPlayClick;
    public final fj.l_2 onDeleteClick;
    public final fj.l_2 onEditClick;
    public final fj.l_2 onShareClick;
    public final fj.l_2 onMoreClick;

    public CaseListContent(
            final List items,
            final boolean isRefreshing,
            final boolean hasMore,
            final boolean enabled,
            final fj.a_2 onRefresh,
            final fj.a_2 onLoadMore,
            final boolean showEmpty,
            final Set expandedIds,
            final fj.l_2 onItemClick,
            final fj.l_2 onItemLongClick,
            final fj.l_2 onPlayClick,
            final fj.l_2 onDeleteClick,
            final fj.l_2 onEditClick,
            final fj.l_2 onShareClick,
            final fj.l_2 onMoreClick
    ) {
        this.items = items;
        this.isRefreshing = isRefreshing;
        this.hasMore = hasMore;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.showEmpty = showEmpty;
        this.expandedIds = expandedIds;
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
        int changedFlags = (Integer) changedArg;
        // When composer.B returns false for these flag bits, the body is skipped and composer.u
        // runs instead, so nothing below is evaluated on that pass.
        if (composer.B(changedFlags & 1, (changedFlags & 3) != 2)) {
            androidx.compose.foundation.layout.k0_2 modifier = androidx.compose.foundation.layout.t2_2.c;
            float spacing = DimensionTokens.base;
            float start = DimenResources.resolveDp(composer, DimenIds.dp_16);
            float top = DimenResources.resolveDp(composer, DimenIds.dp_10);
            float end = DimenResources.resolveDp(composer, DimenIds.dp_16);
            float bottomGap = DimenResources.resolveDp(composer, DimenIds.dp_10);
            // Leave room for the bottom navigation bar
            float bottom = BottomNavigationBarKt.getBottomBarHeight(composer) + bottomGap;
            // The arguments are in start, top, end, bottom order; start and end use the same
            // resolved dimension.
            androidx.compose.foundation.layout.i2_2 padding = new androidx.compose.foundation.layout.i2_2(start, top, end, bottom);
            final List items = this.items;
            // Every value captured by LazyItemsContent is checked and OR'd into changed; if a
            // field were left out of this chain, a change to it would leave the remembered content
            // using the old value.
            boolean changed = composer.l(items);
            final boolean showEmpty = this.showEmpty;
            changed = changed | composer.d(showEmpty);
            final Set expandedIds = this.expandedIds;
            changed = changed | composer.l(expandedIds);
            final fj.l_2 onItemClick = this.onItemClick;
            changed = changed | composer.M(onItemClick);
            final fj.l_2 onItemLongClick = this.onItemLongClick;
            changed = changed | composer.M(onItemLongClick);
            final fj.l_2 onPlayClick = this.onPlayClick;
            changed = changed | composer.M(onPlayClick);
            final fj.l_2 onDeleteClick = this.onDeleteClick;
            changed = changed | composer.M(onDeleteClick);
            final fj.l_2 onEditClick = this.onEditClick;
            changed = changed | composer.M(onEditClick);
            final fj.l_2 onShareClick = this.onShareClick;
            changed = changed | composer.M(onShareClick);
            final fj.l_2 onMoreClick = this.onMoreClick;
            changed = changed | composer.M(onMoreClick);
            // Remembered item content, rebuilt when any input changes
            Object itemContent = composer.g();
            // The comparison with l_2.a_2.a covers the first pass, when no content has been stored
            // yet, so a value is always created before it is cast below.
            if (changed || itemContent == l_2.a_2.a) {
                itemContent = new LazyItemsContent(items, showEmpty, expandedIds, onItemClick, onItemLongClick, onPlayClick, onDeleteClick, onEditClick, onShareClick, onMoreClick);
                composer.E(itemContent);
            }
            final fj.l_2 lambda = (fj.l_2) itemContent;
            // The trailing integer constants are passed unchanged and do not depend on
            // changedFlags.
            RefreshLayoutKt.RefreshLayout(modifier, items, false, null, this.isRefreshing, this.hasMore, this.enabled, this.onRefresh, this.onLoadMore, padding, null,
                    null, false, null, null, null, lambda, composer, 390, 0, 520472);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
