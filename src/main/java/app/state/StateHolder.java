package app.state;

import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.u1_2;

/**
 * Process-wide mutable statics: enabled starts false and index starts 0.
 */
public final class StateHolder {
    public static final u1_2 current = e3_2.g(null);
    public static boolean enabled;
    public static int index;
}
