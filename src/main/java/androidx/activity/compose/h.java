/*
 * Holds one static d0_2, created once at class load from a LambdaDispatcher built with argument 2.
 */
package androidx.activity.compose;

import androidx.compose.runtime.d0_2;

import app.navigation.LambdaDispatcher;

public final class h {
    public static final d0_2 a;

    static {
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(2);
        a = new d0_2<>(lambdaDispatcher);
    }
}
