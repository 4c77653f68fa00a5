/*
 * Deferred listener call that passes two stored ints to b0 on the given listener, a first and then
 * b.
 */
package androidx.media3.exoplayer;

public final class z_2 implements t3.o_2.a_2 {
    public final int a;
    public final int b;

    public z_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public final void invoke(Object builder) {
        int height = this.b;
        ((androidx.media3.common.v_2.c_2) builder).b0(this.a, height);
    }
}
