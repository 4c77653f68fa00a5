/*
 * Singleton navigation route whose instances are all equal, with a fixed hash and the name
 * "Register". Its serializer is built lazily from UpdateViewAction(12) and fetched through
 * serializer().
 */
package auth;

import com.peldavex.ai.compose.feature.update.view.UpdateViewAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import state.Route;

@sj.f_2
public final class RegisterRoute implements Route {
    public static final RegisterRoute INSTANCE = new RegisterRoute();
    /**
     * Stored as Object, so serializer() casts it to Lazy. PUBLICATION mode permits duplicate
     * initializer runs under a race, but only the first value published is kept.
     */
    public static final Object serializerLazy = LazyKt.a(LazyThreadSafetyMode.PUBLICATION, new UpdateViewAction(12));

    public final sj.b<RegisterRoute> serializer() {
        return (sj.b) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type is compared, so every RegisterRoute equals INSTANCE. The constant hashCode
        // stays consistent with that.
        if (!(other instanceof RegisterRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 301859204;
    }

    @Override
    public final String toString() {
        return "Register";
    }
}
