/*
 * Fixed holder that returns, from getNavigationEventDispatcher, the b6.c_2 dispatcher it was built
 * with.
 */
package androidx.navigationevent.compose;

public final class a_2 implements b6.d_2 {
    public final b6.c_2 a;

    public a_2(b6.c_2 dispatcher) {
        this.a = dispatcher;
    }

    @Override
    public final b6.c_2 getNavigationEventDispatcher() {
        return this.a;
    }
}
