/*
 * Wraps an e0_2 and forwards its length, media type and write calls to it. Subclasses override c
 * or n to change the reported type or watch the bytes written.
 */
package net.cytalix;

import app.net.e0_2;
import app.net.x_2;

public class DelegatingBody extends e0_2 {
    public final e0_2 delegate;

    public DelegatingBody(e0_2 requestBody) {
        this.delegate = requestBody;
    }

    @Override
    public final long b() {
        return this.delegate.b();
    }

    @Override
    public x_2 c() {
        return this.delegate.c();
    }

    @Override
    public void n(qk.e_2 sink) {
        this.delegate.n(sink);
    }
}
