/*
 * Holds the arguments for RefreshContentKt.StaggeredGridContent and makes that call on each
 * invoke, with the first invoke argument as the composer. The values are fixed at construction, so
 * only the composer changes between calls.
 */
package com.peldavex.ai.compose.core.ui.component.refresh;

import androidx.compose.foundation.layout.g2_2;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.l0_2;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

/**
 * 交错网格刷新内容（invoke 委托给 RefreshContentKt.StaggeredGridContent）
 */

public final class StaggeredGridRefreshLambda implements p_2 {
    
    public final androidx.compose.ui.i_2 modifier;
    public final LazyStaggeredGridState gridState;
    public final l0_2 itemProvider;
    public final g2_2 contentPadding;
    public final androidx.compose.foundation.layout.d_2.e_2 horizontalArrangement;
    public final float spacing;
    public final l_2 content;

    /**
     * Each argument lands in the field of the same name and is forwarded in this same order, with
     * the composer and flags appended.
     */
    public StaggeredGridRefreshLambda(androidx.compose.ui.i_2 modifier, LazyStaggeredGridState gridState, l0_2 itemProvider, g2_2 contentPadding, 
                           androidx.compose.foundation.layout.d_2.e_2 horizontalArrangement, float spacing, l_2 content, int changed) {
        super();
        this.modifier = modifier;
        this.gridState = gridState;
        this.itemProvider = itemProvider;
        this.contentPadding = contentPadding;
        this.horizontalArrangement = horizontalArrangement;
        this.spacing = spacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) v1;
        ((Integer) v2).getClass();
        // The flags are the constant h.a(1), not anything derived from v2. The cast and getClass
        // above only check that v2 is a non-null Integer.
        int changedFlags = androidx.compose.runtime.h.a(1);
        RefreshContentKt.StaggeredGridContent(this.modifier, this.gridState, this.itemProvider, this.contentPadding, this.horizontalArrangement, this.spacing, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
