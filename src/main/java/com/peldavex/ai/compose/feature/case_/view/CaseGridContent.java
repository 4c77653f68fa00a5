/*
 * Builds the case grid as the content of RefreshLayout. The loading, paging and refresh values and
 * callbacks go straight through to it. The per-item content object is kept in the composer slot
 * and rebuilt only when the items, the BGM UI state or one of the two selection callbacks report a
 * change. Padding and item spacing come from the dp_16 and dp_12 dimensions.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectUiState;

import fj.Function0;
import fj.Function1;
import fj.Function2;

import java.util.List;

public final class CaseGridContent implements Function2 {
    public final List items;
    public final boolean isLoading;
    public final boolean hasMore;
    public final boolean isRefreshing;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final BgmSelectUiState uiState;
    public final Function1 onCaseSelected;
    public final Function1 onShowHistory;

    public CaseGridContent(List items, boolean isLoading, boolean hasMore, boolean isRefreshing, Function0 onRefresh,
            Function0 onLoadMore, BgmSelectUiState uiState, Function1 onCaseSelected, Function1 onShowHistory) {
        this.items = items;
        this.isLoading = isLoading;
        this.hasMore = hasMore;
        this.isRefreshing = isRefreshing;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.uiState = uiState;
        this.onCaseSelected = onCaseSelected;
        this.onShowHistory = onShowHistory;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        int changed = (Integer) changedArg;
        // The low bits of changed decide the call to composer.B; when it returns false only
        // composer.u() runs.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            androidx.compose.foundation.layout.k0_2 fillMaxSize = androidx.compose.foundation.layout.t2_2.c;
            float themeDimen = sc.d_2.a;
            float horizontalPadding = th.a_2.q0(composer, nc.c_2.dp_16);
            float verticalPadding = th.a_2.q0(composer, nc.c_2.dp_12);
            // dp_16 and dp_12 are passed in alternating order, so opposite sides get equal values.
            androidx.compose.foundation.layout.i2_2 contentPadding = new androidx.compose.foundation.layout.i2_2(
                    horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            androidx.compose.foundation.layout.d_2.e_2 arrangementTop = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.foundation.layout.d_2.i_2 itemSpacing = androidx.compose.foundation.layout.d_2.h(
                    th.a_2.q0(composer, nc.c_2.dp_12));
            List items = this.items;
            // The checks are joined with | instead of ||, so all four composer checks run on every
            // pass, and the result is true if any one of them is.
            boolean itemsChanged = composer.l(items);
            BgmSelectUiState uiState = this.uiState;
            boolean stateChanged = itemsChanged | composer.l(uiState);
            Function1 onCaseSelected = this.onCaseSelected;
            boolean selectChanged = stateChanged | composer.M(onCaseSelected);
            Function1 onShowHistory = this.onShowHistory;
            boolean anyChanged = selectChanged | composer.M(onShowHistory);
            Object gridContentSlot = composer.g();
            // A new p0_2 is built and stored with composer.E when any check is true or
            // composer.g() returns l_2.a_2.a; otherwise the earlier object is reused. isLoading,
            // hasMore, isRefreshing, onRefresh and onLoadMore are outside this check, so changing
            // only them keeps the old object.
            if (anyChanged || gridContentSlot == androidx.compose.runtime.l_2.a_2.a) {
                gridContentSlot = new androidx.compose.foundation.lazy.grid.p0_2(items, uiState, onCaseSelected,
                        onShowHistory);
                composer.E(gridContentSlot);
            }
            Function1 gridContent = (Function1) gridContentSlot;
            // RefreshLayout receives the full-size modifier, the list, the five loading and paging
            // values, the padding, the spacing and the cached content; 6, 0 and 516380 are its
            // flags arguments.
            RefreshLayoutKt.RefreshLayout(fillMaxSize, items, false, null, isLoading, this.hasMore, isRefreshing,
                    onRefresh, onLoadMore, contentPadding, itemSpacing, null, false, null, null, null, gridContent,
                    composer, 6, 0, 516380);
        } else {
            composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}
