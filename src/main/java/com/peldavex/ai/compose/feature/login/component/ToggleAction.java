/*
 * Wraps either a Boolean callback or a plain action together with a stored flag. The constructor
 * used sets mode, and invoke relies on mode to cast target back to the matching type.
 */
package com.peldavex.ai.compose.feature.login.component;

import fj.l_2;

import kotlin.Unit;

public final class ToggleAction implements fj.a_2 {
    public final int mode;
    public final kotlin.Function target;
    public final boolean flag;

    public ToggleAction(boolean flag, fj.a_2 action) {
        this.mode = 1;
        this.flag = flag;
        this.target = action;
    }

    public ToggleAction(l_2 onToggle, boolean flag) {
        this.mode = 0;
        this.target = onToggle;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((l_2) this.target).invoke(Boolean.valueOf(!this.flag));
                return Unit.INSTANCE;
            default:
                fj.a_2 action = (fj.a_2) this.target;
                // Mode 1 runs the action only when the flag is false.
                if (!this.flag) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
