/*
 * b6.e_2 subclass whose five overridden hooks each first pass the inherited field d to h. Three
 * hooks then run one replaceable callback: c runs k, d runs l and g runs i. Hooks e and f receive
 * an event but only call h.
 */
package androidx.navigationevent.compose;

import app.scene.n_2;

import androidx.compose.animation.core.o1_2;
import androidx.compose.animation.core.r1_2;
import androidx.compose.foundation.w0_2;

import kotlin.f0_2;

public final class b<T extends b6.g_2> extends b6.e_2<T> {
    public final r1_2 h;
    /**
     * These callback fields are not final, so other code can replace the defaults set in the
     * constructor; each hook reads the field at call time.
     */
    public fj.a_2<f0_2> i;
    public fj.a_2<f0_2> j;
    public fj.a_2<f0_2> k;
    public fj.a_2<f0_2> l;

    public b(b6.g_2 info, r1_2 callback) {
        super(info, false);
        this.h = callback;
        this.i = new o1_2(8);
        this.j = new androidx.compose.foundation.text.h(6);
        this.k = new n_2(10);
        this.l = new w0_2(8);
    }

    @Override
    public final void c() {
        // h runs before the follow-up callback, so it always sees d before k acts.
        this.h.invoke(this.d);
        this.k.invoke();
    }

    @Override
    public final void d() {
        this.h.invoke(this.d);
        this.l.invoke();
    }

    @Override
    public final void e(b6.b event) {
        this.h.invoke(this.d);
    }

    @Override
    public final void f(b6.b event) {
        this.h.invoke(this.d);
    }

    @Override
    public final void g() {
        this.h.invoke(this.d);
        this.i.invoke();
    }
}
