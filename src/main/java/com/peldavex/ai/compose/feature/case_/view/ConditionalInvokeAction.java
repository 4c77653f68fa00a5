/*
 * Runs a stored action on a stored form state only when a boolean fixed at construction is true.
 * Otherwise invoke does nothing, and in both cases it returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.a_2;
import fj.l_2;
import kotlin.Unit;

public final class ConditionalInvokeAction implements a_2 {
    public final boolean condition;
    public final l_2 action;
    public final CreateCaseFormState state;

    public ConditionalInvokeAction(boolean condition, l_2 action, CreateCaseFormState createCaseFormState) {
        this.condition = condition;
        this.action = action;
        this.state = createCaseFormState;
    }

    @Override // fj.a_2
    public final Object invoke() {
        // Because condition is final, a given instance calls action on every invoke or on none.
        if (this.condition) {
            this.action.invoke(this.state);
        }
        return Unit.INSTANCE;
    }
}
