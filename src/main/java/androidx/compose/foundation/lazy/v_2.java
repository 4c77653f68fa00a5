/*
 * Measure helper that turns each measured item's placeables into a b0_2 carrying the list's
 * alignment, padding, spacing, offset and reverse settings. The constructor hands the constraints,
 * reverse flag, item provider and measure scope to c0_2 and keeps the rest in its own fields. j
 * then joins those stored settings with per-item data and the list state's item animator.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.o0_2;
import androidx.compose.ui.layout.u1_2;

import java.util.List;

/**
 * Provides a way to measure and layout the lazy lists.
 */
public final class v_2 extends c0_2 {

    public final boolean f;

    public final o0_2 g;

    public final int h;

    public final int i;

    public final androidx.compose.ui.c_2.b j;

    public final androidx.compose.ui.c_2.c_3 k;

    public final int l;

    public final int m;

    public final long n;

    public final LazyListState o;

    public v_2(long constraints, boolean reverseLayout, n_2 itemProvider, o0_2 measureScope, int itemCount, int spacing,
            androidx.compose.ui.c_2.b horizontalAlignment, androidx.compose.ui.c_2.c_3 verticalAlignment,
            int beforeContentPadding, int afterContentPadding, long offset, LazyListState state) {
        super(constraints, reverseLayout, itemProvider, measureScope);
        this.f = reverseLayout;
        this.g = measureScope;
        this.h = itemCount;
        this.i = spacing;
        this.j = horizontalAlignment;
        this.k = verticalAlignment;
        this.l = beforeContentPadding;
        this.m = afterContentPadding;
        this.n = offset;
        this.o = state;
    }

    /**
     * Example: with itemCount 5 and spacing 8, indices 0 to 3 get spacing 8 and index 4 gets 0.
     * With itemCount 0 the last-item test matches no non-negative index.
     */
    @Override
    public final b0_2 j(int index, Object key, Object contentType, List<? extends u1_2> placeables, long constraints) {
        // The last item gets no spacing after it.
        int itemSpacing = index == this.h - 1 ? 0 : this.i;
        // Reads the layout direction from the measure scope on every call instead of storing it.
        t1.m_2 layoutDirection = this.g.b.getLayoutDirection();
        // Every item shares the animator owned by the list state.
        androidx.compose.foundation.lazy.layout.t_2<b0_2> itemAnimator = this.o.n;
        boolean reverseLayout = this.f;
        androidx.compose.ui.c_2.b horizontalAlignment = this.j;
        androidx.compose.ui.c_2.c_3 verticalAlignment = this.k;
        int beforeContentPadding = this.l;
        int afterContentPadding = this.m;
        long offset = this.n;
        return new b0_2(index, placeables, reverseLayout, horizontalAlignment, verticalAlignment, layoutDirection,
                beforeContentPadding, afterContentPadding, itemSpacing, offset, key, contentType, itemAnimator, constraints);
    }
}
