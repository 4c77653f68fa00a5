/*
 * Stores every argument for a call to RefreshContentKt.AnimatedLayoutSwitch in final fields and
 * repeats that call each time invoke runs, using the first invoke argument as the composer. The
 * list state and the staggered-grid state, each with its own arrangement settings, are stored side
 * by side, and all of them are forwarded on every call. Only the composer changes between
 * invocations.
 */
package com.peldavex.ai.compose.core.ui.component.refresh;

import androidx.compose.foundation.layout.g2_2;
import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.l0_2;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

/**
 * AnimatedLayoutSwitch 调用（invoke 委托给 RefreshContentKt.AnimatedLayoutSwitch）
 */

public final class RefreshBoxLambda implements p_2 {
    
    public final boolean isRefreshing;
    public final androidx.compose.ui.i_2 modifier;
    public final LazyListState listState;
    public final LazyStaggeredGridState gridState;
    public final i2_2 listVerticalArrangement;
    public final androidx.compose.foundation.layout.d_2.l_2 listHorizontalArrangement;
    public final l0_2 gridItemProvider;
    public final g2_2 gridContentPadding;
    public final androidx.compose.foundation.layout.d_2.e_2 gridHorizontalArrangement;
    public final float gridVerticalSpacing;
    public final l_2 header;
    public final l_2 footer;

    /**
     * Copies each argument into the field of the same name, and invoke forwards them in this same
     * order, with the composer and flags added at the end.
     */
    public RefreshBoxLambda(boolean isRefreshing, androidx.compose.ui.i_2 modifier, LazyListState listState, 
                           LazyStaggeredGridState gridState, i2_2 listVerticalArrangement, 
                           androidx.compose.foundation.layout.d_2.l_2 listHorizontalArrangement, l0_2 gridItemProvider, 
                           g2_2 gridContentPadding, androidx.compose.foundation.layout.d_2.e_2 gridHorizontalArrangement, float gridVerticalSpacing, 
                           l_2 header, l_2 footer, int changed) {
        super();
        this.isRefreshing = isRefreshing;
        this.modifier = modifier;
        this.listState = listState;
        this.gridState = gridState;
        this.listVerticalArrangement = listVerticalArrangement;
        this.listHorizontalArrangement = listHorizontalArrangement;
        this.gridItemProvider = gridItemProvider;
        this.gridContentPadding = gridContentPadding;
        this.gridHorizontalArrangement = gridHorizontalArrangement;
        this.gridVerticalSpacing = gridVerticalSpacing;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) v1;
        ((Integer) v2).getClass();
        // The flags come from h.a(1), a constant input, not from the incoming int, so every
        // invocation passes the same value.
        int changedFlags = androidx.compose.runtime.h.a(1);
        RefreshContentKt.AnimatedLayoutSwitch(this.isRefreshing, this.modifier, this.listState, this.gridState, this.listVerticalArrangement, this.listHorizontalArrangement, this.gridItemProvider, this.gridContentPadding, this.gridHorizontalArrangement, this.gridVerticalSpacing, this.header, this.footer, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
