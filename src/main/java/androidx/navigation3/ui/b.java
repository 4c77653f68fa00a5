/*
 * Holds a single static n_2 that is created once, at class initialization, from a w0_2 instance.
 */
package androidx.navigation3.ui;

import androidx.compose.foundation.w0_2;
import androidx.compose.runtime.n0_2;

public final class b {
    public static final n0_2 a;

    static {
        w0_2 factory = new w0_2(7);
        a = new n0_2<>(factory);
    }
}
