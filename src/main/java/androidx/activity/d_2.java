/*
 * No-argument callback bound to a j_2 activity. Kind 0 returns j_2.h(activity), and any other kind
 * returns j_2.d(activity).
 */
package androidx.activity;

public final class d_2 implements fj.a_2 {
    public final int a;
    public final j_2 b;

    public d_2(j_2 activity, int kind) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return j_2.h(this.b);
            default:
                return j_2.d(this.b);
        }
    }
}
