/*
 * Singleton navigation route whose instances are all equal, with a fixed hash and the name
 * "ForgotPassword". Its serializer is built lazily from SerializerInit(2) and fetched through
 * serializer().
 */
package auth;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import serializer.SerializerInit;

import state.Route;

@sj.f_2
public final class ForgotPasswordRoute implements Route {
    public static final ForgotPasswordRoute INSTANCE = new ForgotPasswordRoute();
    /**
     * Stored as Object, so serializer() casts it to Lazy before reading it. PUBLICATION mode lets
     * concurrent first reads each run the initializer, but only the first result is kept.
     */
    public static final Object serializerLazy = LazyKt.a(LazyThreadSafetyMode.PUBLICATION, new SerializerInit(2));

    public final sj.b<ForgotPasswordRoute> serializer() {
        return (sj.b) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ForgotPasswordRoute equals any other, so a deserialized copy matches INSTANCE. The
        // constant hashCode keeps hashing consistent with that.
        if (!(other instanceof ForgotPasswordRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 518165759;
    }

    @Override
    public final String toString() {
        return "ForgotPassword";
    }
}
