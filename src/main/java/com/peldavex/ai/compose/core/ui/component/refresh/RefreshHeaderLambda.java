/*
 * Repeats a call to RefreshContentKt.AnimatedLayoutSwitch from eight captured values and fills the
 * other parameters with fixed values. The modifier, grid item provider and grid horizontal
 * arrangement are passed as null, the grid spacing as 0.0F and the flags as 0.
 */
package com.peldavex.ai.compose.core.ui.component.refresh;

import androidx.compose.foundation.layout.g2_2;
import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

public final class  RefreshHeaderLambda implements p_2 {
    
    public final boolean isRefreshing;
    public final LazyListState listState;
    public final LazyStaggeredGridState gridState;
    public final i2_2 listVerticalArrangement;
    public final androidx.compose.foundation.layout.d_2.l_2 listHorizontalArrangement;
    public final g2_2 gridContentPadding;
    public final l_2 header;
    public final l_2 footer;

    public  RefreshHeaderLambda(boolean isRefreshing,
                                            LazyListState listState,
                                            LazyStaggeredGridState gridState,
                                            i2_2 listVerticalArrangement,
                                            androidx.compose.foundation.layout.d_2.l_2 listHorizontalArrangement,
                                            g2_2 gridContentPadding,
                                            l_2 header,
                                            l_2 footer) {
        super();
        this.isRefreshing = isRefreshing;
        this.listState = listState;
        this.gridState = gridState;
        this.listVerticalArrangement = listVerticalArrangement;
        this.listHorizontalArrangement = listHorizontalArrangement;
        this.gridContentPadding = gridContentPadding;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) v1;
        int changed = (Integer) v2;
        // The call is made only when composer.B, given the low bit of changed and whether its two
        // low bits are not 2, returns true. For example, changed 2 gives 0 and false, so u() is
        // called instead.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            // Unlike RefreshBoxLambda, the flags here are a literal 0 rather than h.a(1). The five
            // parameters not captured get constants, so callers cannot set them through this
            // class.
            RefreshContentKt.AnimatedLayoutSwitch(this.isRefreshing, null, this.listState, this.gridState, this.listVerticalArrangement, this.listHorizontalArrangement, null, this.gridContentPadding, null, 0.0F, this.header, this.footer, composer, 0);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
