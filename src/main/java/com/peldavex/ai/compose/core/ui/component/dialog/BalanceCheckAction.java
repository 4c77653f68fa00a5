/*
 * Callback that calls BalanceInsufficientStore.clearPending() on every invocation, then runs
 * onInsufficient only when sufficient is false, and returns Unit in both cases.
 */
package com.peldavex.ai.compose.core.ui.component.dialog;

import com.peldavex.ai.http.model.BalanceInsufficientStore;

import functions.ActionCallback;

import kotlin.Unit;

public final class BalanceCheckAction implements ActionCallback {
    public final boolean sufficient;
    public final ActionCallback onInsufficient;

    public BalanceCheckAction(boolean sufficient, ActionCallback onInsufficient) {
        this.sufficient = sufficient;
        this.onInsufficient = onInsufficient;
    }

    @Override
    public final Object invoke() {
        BalanceInsufficientStore balanceInsufficientStore = BalanceInsufficientStore.INSTANCE;
        balanceInsufficientStore.getClass();
        // The clear comes before the sufficiency check, so it runs even when onInsufficient is
        // skipped.
        BalanceInsufficientStore.clearPending();
        if (!this.sufficient) {
            this.onInsufficient.invoke();
        }
        return Unit.INSTANCE;
    }
}
