/*
 * Wraps an ActionCallback inside another ActionCallback. Whatever the variant, invoke runs the
 * wrapped callback exactly once and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import functions.ActionCallback;

import kotlin.Unit;

/**
 * Lets many call sites share one callback class, telling them apart only by the stored variant.
 */
public final class DelegatingAction implements ActionCallback {
    // Every variant forwards to the wrapped callback.
    public final int variant;
    /**
     * Every branch calls this, so a null callback throws NullPointerException as soon as invoke
     * runs.
     */
    public final ActionCallback action;

    public DelegatingAction(ActionCallback actionCallback, int variant) {
        this.variant = variant;
        this.action = actionCallback;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 13 and all others take identical paths, so the variant never changes the
        // outcome. The wrapped callback's own return value is not passed on.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                this.action.invoke();
                break;
            case 8:
                this.action.invoke();
                break;
            case 9:
                this.action.invoke();
                break;
            case 10:
                this.action.invoke();
                break;
            case 11:
                this.action.invoke();
                break;
            case 12:
                this.action.invoke();
                break;
            case 13:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        // Always returns Unit, which is what callers treating this as a no-result action expect.
        return Unit.INSTANCE;
    }
}
