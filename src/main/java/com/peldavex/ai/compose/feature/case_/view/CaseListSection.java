/*
 * Renders a selectable list inside RefreshLayout with fixed horizontal and vertical padding. A
 * load-more callback is created once and kept for later passes. The row content, a
 * SoundSelectHandler, is rebuilt only when items or onItemClick change. Loading state and the
 * retry callback come from the captured fields; paging is turned off by fixed false arguments.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.l_2;
import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import app.resources.DimenIds;
import java.util.List;
import kotlin.Unit;
import dimens.DimenResources;
import compose.theme.DimensionTokens;

public final class CaseListSection implements fj.p_2 {
    public final List items;
    public final boolean isLoading;
    public final fj.a_2 onRetry;
    public final fj.l_2 onItemClick;
    public final androidx.compose.runtime.l1_2 selectedState;

    public CaseListSection(
            final List items,
            final boolean isLoading,
            final fj.a_2 onRetry,
            final fj.l_2 onItemClick,
            final androidx.compose.runtime.l1_2 selectedState
    ) {
        this.items = items;
        this.isLoading = isLoading;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final l_2 composer = (l_2) composerArg;
        final int changedFlags = (Integer) changedArg;
        if (composer.B(changedFlags & 1, (changedFlags & 3) != 2)) {
            final androidx.compose.foundation.layout.k0_2 modifier = androidx.compose.foundation.layout.t2_2.c;
            final float spacing = DimensionTokens.base;
            final float horizontal = DimenResources.resolveDp(composer, DimenIds.dp_16);
            final float vertical = DimenResources.resolveDp(composer, DimenIds.dp_12);
            // The padding is symmetric: the same horizontal value on both sides and the same
            // vertical value on top and bottom.
            final androidx.compose.foundation.layout.i2_2 padding = new androidx.compose.foundation.layout.i2_2(horizontal, vertical, horizontal, vertical);
            // Remembered load-more callback
            Object onLoadMore = composer.g();
            // No inputs are checked here, so the o1_2 instance built on the first pass is reused
            // on every later pass.
            if (onLoadMore == l_2.a_2.a) {
                onLoadMore = new androidx.compose.animation.core.o1_2(14);
                composer.E(onLoadMore);
            }
            final fj.a_2 loadMore = (fj.a_2) onLoadMore;
            final List items = this.items;
            final fj.l_2 onItemClick = this.onItemClick;
            // selectedState is not part of this check, so a rebuilt handler is only triggered by
            // items or onItemClick, and the remembered handler keeps the holder it was first
            // given.
            final boolean changed = composer.l(items) | composer.M(onItemClick);
            Object itemContent = composer.g();
            if (changed || itemContent == l_2.a_2.a) {
                // The final argument 1 is passed as a constant, unlike the flag-derived values in
                // other wrappers.
                itemContent = new SoundSelectHandler(items, onItemClick, this.selectedState, 1);
                composer.E(itemContent);
            }
            final fj.l_2 lambda = (fj.l_2) itemContent;
            // onRetry sits in the slot that CaseListContent fills with onRefresh, and hasMore and
            // enabled are fixed to false.
            RefreshLayoutKt.RefreshLayout(modifier, items, false, null, this.isLoading, false, false, this.onRetry, loadMore, padding,
                    null, null, false, null, SoundListLambdas.defaultContent, null, lambda, composer, 14156166, 12582918, 389400);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
