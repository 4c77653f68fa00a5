/*
 * Runs a stored action, and mode decides whether a Boolean state gates the action or is reset
 * before it.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.home.view.HomeDetailScreenKt;
import fj.a_2;

public final class ConditionalDismissAction implements a_2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ a_2 action;
    public final /* synthetic */ androidx.compose.runtime.l1_2 state;

    public ConditionalDismissAction(a_2 action, androidx.compose.runtime.l1_2 state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 runs the action only while the state value is false; a true value skips
                // it.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Every other mode sets the state to false through setShown before running the
                // action, so the action already sees false.
                HomeDetailScreenKt.setShown(state, false);
                action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
