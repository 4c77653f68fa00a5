package app.http2;

import app.net.b0_2;
import app.net.f0_2;

/**
 * Call 类代理实现
 */
public final class CallDelegate implements ak.d_2 {

    /**
     * Public and mutable: replacing it redirects every later forwarded call.
     */
    public ak.d_2 delegate;

    public CallDelegate(ek.j_2 httpCall) {
        delegate = httpCall;
    }

    @Override
    public final b0_2 y() {
        return delegate.y();
    }

    @Override
    public final f0_2 a() {
        return delegate.a();
    }

    @Override
    public final void n(ak.e_2 responseCallback) {
        delegate.n(responseCallback);
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final boolean s() {
        return delegate.s();
    }

    /**
     * Returns the delegate's clone, not a new CallDelegate wrapping it.
     */
    @Override
    public final ak.d_2 clone() {
        return delegate.clone();
    }
}
