/*
 * Lifecycle observer that forwards every event, with its source, to a static helper on j_2 along
 * with the stored dispatcher and activity.
 */
package androidx.activity;

public final class b implements androidx.lifecycle.w_2 {
    public final e0_2 a;
    public final j_2 b;

    public b(j_2 activity, e0_2 dispatcher) {
        this.a = dispatcher;
        this.b = activity;
    }

    @Override // androidx.lifecycle.w_2
    public final void s(androidx.lifecycle.z_2 source, androidx.lifecycle.q_2.a_2 event) {
        j_2.g(this.a, this.b, source, event);
    }
}
