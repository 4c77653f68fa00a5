/*
 * Singleton navigation route whose instances are all equal, with a fixed hash and the name
 * "Login". Its serializer is built lazily from MineRouteProvider(16) and fetched through
 * serializer().
 */
package auth;

import com.peldavex.ai.compose.feature.mine.view.MineRouteProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import state.Route;

@sj.f_2
public final class LoginRoute implements Route {
    public static final LoginRoute INSTANCE = new LoginRoute();
    /**
     * Stored as Object, so serializer() casts it to Lazy. In PUBLICATION mode, racing first reads
     * may each run the initializer, but one shared result is kept.
     */
    public static final Object serializerLazy = LazyKt.a(LazyThreadSafetyMode.PUBLICATION, new MineRouteProvider(16));

    public final sj.b<LoginRoute> serializer() {
        return (sj.b) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the type, so copies compare equal to INSTANCE. The constant
        // hashCode agrees with this.
        if (!(other instanceof LoginRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1220874200;
    }

    @Override
    public final String toString() {
        return "Login";
    }
}
