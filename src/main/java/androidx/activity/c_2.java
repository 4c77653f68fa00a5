package androidx.activity;

public final class c_2 implements fj.a_2 {
    public final int a;
    public final j_2 b;

    public c_2(j_2 activity, int kind) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls j_2.m, and any other kind calls j_2.e.
        switch (this.a) {
            case 0:
                return j_2.m(this.b);
            default:
                return j_2.e(this.b);
        }
    }
}
