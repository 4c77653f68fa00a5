package androidx.activity;

import android.content.res.Resources;

public final class m0_2 {
    public final int a;
    public final int b;
    public final int c;
    public final fj.l_2<Resources, Boolean> d;

    public m0_2(int offValue, int onValue, int gate, fj.l_2 predicate) {
        this.a = offValue;
        this.b = onValue;
        this.c = gate;
        this.d = predicate;
    }

    // Returns 0 when the gate is unset, otherwise the value for the given state.
    public final int a(boolean on) {
        // A gate of 0 overrides both values, so gate 0 with on true still returns 0.
        if (this.c == 0) {
            return 0;
        }
        if (on) {
            return this.b;
        }
        return this.a;
    }

    public static final class a_2 {
    }
}
