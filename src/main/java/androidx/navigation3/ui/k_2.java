/*
 * Restart lambda for f_2.a. It stores the holder, the i_2 state, the modifier, the alignment, two
 * transition functions, the content and the caller's flags. On invoke it calls f_2.a again with
 * all of them and the composer it was given.
 */
package androidx.navigation3.ui;

import fj.p_2;

import kotlin.f0_2;

public final class k_2 implements p_2 {
    public final a6.p_2 a;
    public final androidx.navigationevent.compose.i_2 b;
    public final androidx.compose.ui.i_2 c;
    public final androidx.compose.ui.c_2 d;
    public final fj.l_2 e;
    public final fj.l_2 f;
    public final p_2 g;
    public final int h_3;

    public k_2(a6.p_2 holder, androidx.navigationevent.compose.i_2 state, androidx.compose.ui.i_2 modifier,
            androidx.compose.ui.c_2 alignment, fj.l_2 transition, fj.l_2 popTransition, p_2 content, int changed) {
        this.a = holder;
        this.b = state;
        this.c = modifier;
        this.d = alignment;
        this.e = transition;
        this.f = popTransition;
        this.g = content;
        this.h_3 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        // null check on the changed flags argument
        ((Integer) changedArg).getClass();
        // ORing 1 sets the lowest bit whatever h_3 holds: h_3 = 6 becomes 7 and h_3 = 7 stays 7
        // before it is passed through h.a.
        int flags = androidx.compose.runtime.h.a(h_3 | 1);
        f_2.a(this.a, b, c, d, e, f, g, composer, flags);
        return f0_2.a;
    }
}
