package androidx.media3.exoplayer;

import android.util.Pair;

public final class z0_2 implements Runnable {
    public final c1_2.a_2 a;
    public final Pair b;
    public final f4.p_2 c;
    public final f4.s_2 d;

    public z0_2(c1_2.a_2 id, Pair pair, f4.p_2 target, f4.s_2 data) {
        this.a = id;
        this.b = pair;
        this.c = target;
        this.d = data;
    }

    @Override
    public final void run() {
        f4.z_2 trackSelector = this.a.this$0.i;
        Pair pair = this.b;
        // The pair is unpacked only when run; first must be an Integer and second a u_2.b, or the
        // casts throw.
        trackSelector.I((Integer) pair.first, (f4.u_2.b) pair.second, this.c, this.d);
    }
}
