/*
 * Runs exactly one of two callbacks when invoked, chosen by a condition fixed at construction.
 */
package com.peldavex.ai.compose.feature.case_.view;

import kotlin.Unit;

public final class ConditionalAction implements fj.a_2 {
    public final boolean condition;
    public final fj.a_2 onTrue;
    public final fj.a_2 onFalse;

    public ConditionalAction(
            final boolean condition,
            final fj.a_2 onTrue,
            final fj.a_2 onFalse
    ) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    /**
     * Only the chosen callback runs; the other is not called, and a null in the chosen slot would
     * fail with NullPointerException.
     */
    @Override
    public final Object invoke() {
        (condition ? onTrue : onFalse).invoke();
        return Unit.INSTANCE;
    }
}
