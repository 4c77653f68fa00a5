/*
 * Restart lambda for a1.d_2.l0 that captures seven arguments. invoke passes them in constructor
 * order, then the composer, then the flags computed from h_3.
 */
package androidx.navigationevent.compose;

import fj.p_2;

import kotlin.f0_2;

public final class e_2 implements p_2 {
    public final i_2 a;
    public final boolean b;
    public final fj.a_2 c;
    public final fj.a_2 d;
    public final boolean e;
    public final fj.a_2 f;
    public final fj.a_2 g;
    public final int h_3;

    /**
     * The order matches l0's parameters: the state, the enabled flag and its two callbacks, then
     * the second boolean and its two callbacks.
     */
    public e_2(i_2 state, boolean enabled, fj.a_2 onCompleted, fj.a_2 onCancelled, boolean backEnabled,
            fj.a_2 onBackCompleted, fj.a_2 onBackCancelled, int changed) {
        this.a = state;
        this.b = enabled;
        this.c = onCompleted;
        this.d = onCancelled;
        this.e = backEnabled;
        this.f = onBackCompleted;
        this.g = onBackCancelled;
        this.h_3 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        // null check on the changed flags argument
        ((Integer) changedArg).getClass();
        // For example, h_3 = 0 gives h.a(1), and h_3 = 1 also gives h.a(1) because bit 1 is
        // already set.
        int flags = androidx.compose.runtime.h.a(h_3 | 1);
        a1.d_2.l0(a, b, this.c, d, e, f, g, composer, flags);
        return f0_2.a;
    }
}
