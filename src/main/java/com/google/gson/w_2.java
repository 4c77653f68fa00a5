/*
 * Defines an abstract adapter that reads a T from a TokenReader with b and writes one to a
 * TokenWriter with c. Calling a() yields the inner a_2, which handles JSON null itself and
 * delegates every other value to the enclosing adapter's b or c.
 */
package com.google.gson;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import stream.MalformedDataException;
import stream.TokenReader;
import stream.TokenType;
import stream.TokenWriter;

public abstract class w_2<T> {

    public abstract T b(TokenReader in)
            throws MalformedDataException, MalformedURLException, UnknownHostException;

    public abstract void c(TokenWriter out, T value)
            throws IOException;

    /**
     * Returns a type adapter that writes a {@code null} value as a JSON null.
     */
    public final a_2 a() {
        // Calling a() on an a_2 returns that same object, so repeated wrapping adds no extra
        // layer.
        return (this instanceof a_2) ? (a_2) this
                : new a_2();
    }


    public final class a_2 extends w_2<T> {
        @Override
        public final void c(TokenWriter out, T value) throws IOException {
            if (value == null) {
                // A null value writes a JSON null and never reaches the enclosing adapter, so that
                // adapter's c does not receive null through this wrapper.
                out.writeNull();
            } else {
                w_2.this.c(out, value);
            }
        }

        @Override
        public final T b(TokenReader in)
                throws MalformedDataException, MalformedURLException, UnknownHostException {
            if (in.peek() == TokenType.NULL) {
                // Consumes the null token before returning, which leaves the reader positioned
                // after it for the next read.
                in.nextNull();
                return null;
            }
            return w_2.this.b(in);
        }

        @Override
        public final String toString() {
            return "NullSafeTypeAdapter[" + w_2.this + "]";
        }
    }

}
