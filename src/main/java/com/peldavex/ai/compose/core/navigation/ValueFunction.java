/*
 * Holds a kotlin.collections.w_2 in a Function1 whose invoke ignores its argument and returns that
 * stored source.
 */
package com.peldavex.ai.compose.core.navigation;

import functions.Function1;

public final class ValueFunction implements Function1 {
    public final int kind;
    public final kotlin.collections.w_2 source;

    public ValueFunction(kotlin.collections.w_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case, including default, returns source, so kind has no effect on the result. For
        // example, kind 3 and kind 99 both return the same object.
        switch (this.kind) {
            case 0:
                return source;
            case 1:
                return source;
            case 2:
                return source;
            case 3:
                return source;
            case 4:
                return source;
            default:
                return source;
        }
    }
}
