/*
 * Serves two unrelated zero-argument jobs. Variant 0 runs one of two callbacks by a fixed
 * condition. Variant 1 returns the result of TextUtils.matchText on two strings and the condition,
 * instead of Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import text.TextUtils;

public final class ConditionalClickAction implements Function0 {
    // 0 runs one of two callbacks, otherwise the two strings are passed on.
    public final int variant;
    /**
     * Holds a Function0 in variant 0 and a String in variant 1, and the same holds for onFalse.
     */
    public final Object onTrue;
    public final Object onFalse;
    public final boolean condition;

    public ConditionalClickAction(final boolean condition, final Function0 onTrue, final Function0 onFalse) {
        this.variant = 0;
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    public ConditionalClickAction(final String onTrue, final String onFalse, final boolean condition) {
        this.variant = 1;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.condition = condition;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // This is the only branch that returns a value other than Unit, so callers of
                // variant 1 read the result.
                return TextUtils.matchText((String)this.onTrue, (String)this.onFalse, this.condition);
            }
            case 0: {
                final Function0 actionCallback3 = (Function0)this.onTrue;
                final Function0 actionCallback4 = (Function0)this.onFalse;
                // The condition is fixed at construction, so every call on one instance runs the
                // same callback.
                if (this.condition) {
                    actionCallback3.invoke();
                }
                else {
                    actionCallback4.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
