/*
 * Restart lambda for a composable. It captures the eleven arguments of a call to f_2.c. When it is
 * invoked with a composer, it calls f_2.c again with those same arguments and a flags value that
 * stays the same on every call.
 */
package androidx.navigation3.ui;

import fj.p_2;

import java.util.List;

import kotlin.f0_2;

public final class g_2 implements p_2 {
    public final List a;
    public final androidx.compose.ui.i_2 b;
    public final androidx.compose.ui.c_2 c;
    public final fj.a_2 d;
    public final List e;
    public final List f;
    public final List g;
    public final fj.l_2 h_3;
    public final fj.l_2 i;
    public final p_2 j;
    public final fj.l_2 k;

    /**
     * The fields are assigned in the same order that f_2.c takes its arguments, so invoke can pass
     * a through k straight across without reordering.
     */
    public g_2(List entries, androidx.compose.ui.i_2 modifier, androidx.compose.ui.c_2 alignment, fj.a_2 onBack,
            List decorators, List strategies, List extraDecorators, fj.l_2 transition, fj.l_2 popTransition,
            p_2 content, fj.l_2 predictiveTransition, int changed) {
        this.a = entries;
        this.b = modifier;
        this.c = alignment;
        this.d = onBack;
        this.e = decorators;
        this.f = strategies;
        this.g = extraDecorators;
        this.h_3 = transition;
        this.i = popTransition;
        this.j = content;
        this.k = predictiveTransition;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        // null check on the changed flags argument
        ((Integer) changedArg).getClass();
        // The flags do not depend on any captured value: the same constant goes through
        // androidx.compose.runtime.h.a on every invocation.
        int flags = androidx.compose.runtime.h.a(805306369);
        f_2.c(a, b, c, d, e, f, g, h_3, i, j, k, composer, flags);
        // Returns the shared f0_2.a value, whatever f_2.c did.
        return f0_2.a;
    }
}
