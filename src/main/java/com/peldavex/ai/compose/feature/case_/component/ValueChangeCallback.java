/*
 * Calls the stored callback with current, boxed as an Integer, unless current equals target; both
 * numbers are fixed at construction.
 */
package com.peldavex.ai.compose.feature.case_.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the current value to the callback when it differs from the target value.
 */
public final class ValueChangeCallback implements Function0 {

    public final int current;
    public final int target;
    public final Function1 callback;

    public ValueChangeCallback(int current, int target, Function1 callback) {
        this.current = current;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Example: current 3 and target 5 calls callback(3); current 5 and target 5 returns
        // without calling it.
        if (current == target) return Unit.INSTANCE;
        Integer k = current;
        callback.invoke(k);
        return Unit.INSTANCE;
    }
}
