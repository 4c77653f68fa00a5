/*
 * Adapts one stored action so it can be called with a Boolean argument: invoke unboxes the
 * argument, runs the action and returns Unit.INSTANCE.
 */
package com.peldavex.ai.compose.feature.login;

import fj.l_2;

import kotlin.Unit;

public final class BooleanActionHandler implements l_2 {
    public final int kind;
    public final fj.a_2 action;

    public BooleanActionHandler(fj.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;

        }
    }
}
