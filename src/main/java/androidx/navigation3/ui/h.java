/*
 * Restart lambda for f_2.b. It holds the nine values from the original call and two flag ints. On
 * invoke it calls f_2.b again with the same values, the new composer and both flag words, each
 * passed through androidx.compose.runtime.h.a.
 */
package androidx.navigation3.ui;

import fj.p_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.f0_2;

public final class h implements p_2 {
    public final ArrayList a;
    public final androidx.compose.ui.i_2 b;
    public final androidx.compose.ui.c_2 c;
    public final List d;
    public final List e;
    public final fj.l_2 f;
    public final fj.l_2 g;
    public final p_2 h_3;
    public final fj.a_2 i;
    public final int j;
    public final int k;

    /**
     * Values are stored in f_2.b's argument order, and the two trailing ints are kept apart as the
     * low and high flag words.
     */
    public h(ArrayList entries, androidx.compose.ui.i_2 modifier, androidx.compose.ui.c_2 alignment, List decorators,
            List strategies, fj.l_2 transition, fj.l_2 popTransition, p_2 content, fj.a_2 onBack, int changed,
            int changedHigh) {
        this.a = entries;
        this.b = modifier;
        this.c = alignment;
        this.d = decorators;
        this.e = strategies;
        this.f = transition;
        this.g = popTransition;
        this.h_3 = content;
        this.i = onBack;
        this.j = changed;
        this.k = changedHigh;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        // null check on the changed flags argument
        ((Integer) changedArg).getClass();
        // Only the low flag word gets bit 1 ORed in before h.a, while k is passed to h.a with no
        // extra bit; for example j = 4 gives h.a(5) and j = 5 stays h.a(5).
        int flags = androidx.compose.runtime.h.a(j | 1);
        int flagsHigh = androidx.compose.runtime.h.a(k);
        f_2.b(a, b, c, d, e, f, g, h_3, i, composer, flags, flagsHigh);
        return f0_2.a;
    }
}
