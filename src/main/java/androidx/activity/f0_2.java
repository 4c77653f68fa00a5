/*
 * Back callback created enabled through super(true), whose b() hands the callback itself to the
 * stored _b function.
 */
package androidx.activity;

public final class f0_2 extends z_2 {
    public final _b d;

    public f0_2(_b callback) {
        super(true);
        this.d = callback;
    }

    @Override // androidx.activity.z_2
    public final void b() {
        this.d.invoke((z_2) this);
    }
}
