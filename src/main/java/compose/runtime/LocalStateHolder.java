/*
 * Holds one static j3_2, built once at class load from a DefaultValueFactory created with 2.
 */
package compose.runtime;

import androidx.compose.runtime.j3_2;

import locals.DefaultValueFactory;

public final class LocalStateHolder {
    public static final j3_2 localState;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(2);
        localState = new j3_2<>(factory);
    }
}
