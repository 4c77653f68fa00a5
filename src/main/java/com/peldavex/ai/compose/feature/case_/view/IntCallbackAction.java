/*
 * Zero-argument action that binds a fixed int to a one-argument callback, so it can be handed over
 * where a no-argument handler is expected.
 */
package com.peldavex.ai.compose.feature.case_.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0<Unit> {
    public final int kind;
    public final Function1 callback;
    public final int value;

    /**
     * The first int is the value and the second is the kind, the reverse of the field order. The
     * kind never changes what invoke passes to the callback.
     */
    public IntCallbackAction(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.callback = function1;
        this.value = i;
    }

    // Every kind passes the stored value to the callback
    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
