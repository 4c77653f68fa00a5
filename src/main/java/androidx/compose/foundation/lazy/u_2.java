/*
 * Restart lambda for a lazy list composable. It holds every argument of one x_2.a call. When
 * invoked with a composer, it repeats that call unchanged except for the two change-flag words,
 * which are recomputed.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.l1_2;
import androidx.compose.foundation.layout.g2_2;

public final class u_2 implements fj.p_2 {
    public final androidx.compose.ui.i_2 a;
    public final LazyListState b;
    public final g2_2 c;
    public final boolean d;
    public final androidx.compose.foundation.gestures.i0_2 e;
    public final boolean f;
    public final l1_2 g;
    public final androidx.compose.ui.c_2.b h_3;
    public final androidx.compose.foundation.layout.d_2.l_2 i;
    public final androidx.compose.ui.c_2.c_3 j;
    public final androidx.compose.foundation.layout.d_2.e_2 k;
    public final fj.l_2 l;
    /**
     * Raw change flags and default mask from the original call. m and n are recomputed on each
     * invoke, while o is passed as is.
     */
    public final int m;
    public final int n;
    public final int o;

    public u_2(androidx.compose.ui.i_2 modifier, LazyListState state, g2_2 contentPadding, boolean reverseLayout,
            androidx.compose.foundation.gestures.i0_2 flingBehavior, boolean userScrollEnabled, l1_2 effect,
            androidx.compose.ui.c_2.b horizontalAlignment, androidx.compose.foundation.layout.d_2.l_2 verticalArrangement,
            androidx.compose.ui.c_2.c_3 verticalAlignment, androidx.compose.foundation.layout.d_2.e_2 horizontalArrangement,
            fj.l_2 content, int changed, int changed1, int defaults) {
        this.a = modifier;
        this.b = state;
        this.c = contentPadding;
        this.d = reverseLayout;
        this.e = flingBehavior;
        this.f = userScrollEnabled;
        this.g = effect;
        this.h_3 = horizontalAlignment;
        this.i = verticalArrangement;
        this.j = verticalAlignment;
        this.k = horizontalArrangement;
        this.l = content;
        this.m = changed;
        this.n = changed1;
        this.o = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) flagsArg).getClass();
        // Only the first flag word gets its lowest bit set before it is recomputed; the second is
        // recomputed from its stored value.
        int changedFlags = androidx.compose.runtime.h.a(this.m | 1);
        int changedFlags1 = androidx.compose.runtime.h.a(this.n);
        x_2.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h_3, this.i, this.j, this.k, this.l, composer, changedFlags, changedFlags1, this.o);
        return kotlin.Unit.INSTANCE;
    }
}
