/*
 * Wraps an ActionCallback as another ActionCallback. Each invoke runs the wrapped callback once
 * and returns Unit, for any variant.
 */
package com.peldavex.ai.compose.feature.case_.component;

import functions.ActionCallback;

import kotlin.Unit;

/**
 * One class serves many click sites, which differ only in the stored variant. That number has no
 * effect on what runs.
 */
public final class DelegatingClickAction implements ActionCallback {
    // Every variant forwards to the wrapped callback.
    public final int variant;
    /**
     * Called by every branch, so it must be non-null. A null value throws NullPointerException on
     * the first click.
     */
    public final ActionCallback action;

    public DelegatingClickAction(ActionCallback actionCallback, int variant) {
        this.variant = variant;
        this.action = actionCallback;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 17 and the default are the same call, so adding or renumbering a variant
        // cannot change behaviour. Whatever the wrapped callback returns is replaced by Unit.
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
            case 14:
                this.action.invoke();
                break;
            case 15:
                this.action.invoke();
                break;
            case 16:
                this.action.invoke();
                break;
            case 17:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        // The result is always Unit, never the wrapped callback's value.
        return Unit.INSTANCE;
    }
}
