/*
 * Forwards a call to one wrapped callback and returns Unit; flag is stored, but every case makes
 * the same single call to target.
 */
package com.peldavex.ai.compose.feature.case_.view;

import functions.ActionCallback;

import kotlin.Unit;

// 包装一个回调；各分支都直接调用被包装的回调。
public final class RepeatedActionWrapper implements ActionCallback {
    public final ActionCallback target;
    /**
     * Chooses a switch case: values 0 to 11 have their own case and any other value uses default.
     */
    public final int flag;

    public RepeatedActionWrapper(ActionCallback target, int flag) {
        this.flag = flag;
        this.target = target;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // All twelve cases and default are identical, so the result does not depend on flag, and a
        // negative or very large flag behaves like 0.
        switch (this.flag) {
            case 0:
                // Any exception from target propagates unchanged, and Unit is returned only after
                // target completes.
                this.target.invoke();
                return Unit.INSTANCE;
            case 1:
                this.target.invoke();
                return Unit.INSTANCE;
            case 2:
                this.target.invoke();
                return Unit.INSTANCE;
            case 3:
                this.target.invoke();
                return Unit.INSTANCE;
            case 4:
                this.target.invoke();
                return Unit.INSTANCE;
            case 5:
                this.target.invoke();
                return Unit.INSTANCE;
            case 6:
                this.target.invoke();
                return Unit.INSTANCE;
            case 7:
                this.target.invoke();
                return Unit.INSTANCE;
            case 8:
                this.target.invoke();
                return Unit.INSTANCE;
            case 9:
                this.target.invoke();
                return Unit.INSTANCE;
            case 10:
                this.target.invoke();
                return Unit.INSTANCE;
            case 11:
                this.target.invoke();
                return Unit.INSTANCE;
            default:
                this.target.invoke();
                return Unit.INSTANCE;
        }
    }
}
