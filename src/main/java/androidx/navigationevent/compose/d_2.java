/*
 * Restart lambda for a1.d_2.V. It holds the state, the enabled flag, two callbacks and two flag
 * ints. On invoke it calls V again with these values and the composer it was given.
 */
package androidx.navigationevent.compose;

import fj.p_2;

import kotlin.f0_2;

public final class d_2 implements p_2 {
    public final i_2 a;
    public final boolean b;
    public final fj.a_2 c;
    public final fj.a_2 d;
    public final int e;
    public final int f;

    public d_2(i_2 state, boolean enabled, fj.a_2 onCompleted, fj.a_2 onCancelled, int changed, int defaults) {
        this.a = state;
        this.b = enabled;
        this.c = onCompleted;
        this.d = onCancelled;
        this.e = changed;
        this.f = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        // null check on the changed flags argument
        ((Integer) changedArg).getClass();
        // Only e gets the lowest bit ORed in and goes through h.a, while f is passed to V exactly
        // as stored; for example e = 2, f = 3 gives h.a(3) and 3.
        int flags = androidx.compose.runtime.h.a(e | 1);
        a1.d_2.V(a, b, this.c, d, composer, flags, f);
        return f0_2.a;
    }
}
