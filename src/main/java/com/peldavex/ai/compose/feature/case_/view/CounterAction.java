/*
 * Zero-argument action that sends an integer to onValueChange. The two-argument constructor builds
 * a decrement step, and the three-argument constructor can pick any kind.
 */
package com.peldavex.ai.compose.feature.case_.view;

public final class CounterAction implements fj.a_2 {

    public final int kind;

    public final fj.l_2 onValueChange;

    public final int value;

    /**
     * Kind 1 and every other non-zero kind behave the same and send value unchanged.
     */
    public CounterAction(int value, int kind, fj.l_2 onValueChange) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int current = this.value;
                // Decrements only when value is above 1, so this path never reports less than 1:
                // value 3 sends 2, while value 1 or 0 sends nothing and still returns Unit.
                if (current > 1) {
                    this.onValueChange.invoke(Integer.valueOf(current - 1));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onValueChange.invoke(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
            default:
                this.onValueChange.invoke(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 0, the decrementing branch.
     */
    public CounterAction(int value, fj.l_2 onValueChange) {
        this.kind = 0;
        this.value = value;
        this.onValueChange = onValueChange;
    }
}
