/*
 * Builds a deferred listener call from a mode, an object and an int: invoke casts the listener and
 * hands it the stored int, and the mode picks which callback method receives it.
 */
package androidx.media3.exoplayer;

public final class y_2 implements t3.o_2.a_2 {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * Parameters arrive in a different order from the fields: the third argument becomes the mode
     * a and the second becomes b.
     */
    public y_2(Object args, int id, int target) {
        this.a = target;
        this.c = args;
        this.b = id;
    }

    @Override
    public final void invoke(Object listener) {
        // a selects which listener callback receives b
        switch (this.a) {
            case 0:
                {
                    d1_2 player = (d1_2) this.c;
                    androidx.media3.common.v_2.c_2 callback = (androidx.media3.common.v_2.c_2) listener;
                    androidx.media3.common.w_2 info = player.a;
                    callback.F(this.b);
                    return;
                }
            // Any mode other than 0 casts the stored object to n_2 and passes it to S together
            // with b.
            default:
                {
                    androidx.media3.common.n_2 item = (androidx.media3.common.n_2) this.c;
                    int value = this.b;
                    ((androidx.media3.common.v_2.c_2) listener).S(item, value);
                    return;
                }
        }
    }
}
