/*
 * Provides a stateless singleton Function1 that returns its argument's toString(). A null argument
 * throws NullPointerException.
 */
package com.peldavex.ai.compose.core.navigation;

import functions.Function1;

public final class ToStringFunction implements Function1 {

    public static final ToStringFunction INSTANCE = new ToStringFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj.toString();
    }
}
