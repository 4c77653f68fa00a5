/*
 * Composable body lambda that passes the captured onConfirm callback and closable flag to
 * BalanceInsufficientDialogKt.ShowInsufficientPromptIfNeeded, with the composer taken from the
 * first argument.
 */
package com.peldavex.ai.compose.core.ui.component.dialog;

import androidx.compose.runtime.l_2;

import functions.ActionCallback;
import functions.Function2;

import kotlin.Unit;

public final class CoinDialogBody implements Function2 {
    public final boolean closable;
    public final ActionCallback onConfirm;

    public CoinDialogBody(int unused, ActionCallback onConfirm, boolean closable) {
        this.onConfirm = onConfirm;
        this.closable = closable;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        int n = (Integer) p2;
        ActionCallback actionCallback = this.onConfirm;
        // The second argument is unboxed but not passed on; the call always receives h.a(7)
        // instead.
        BalanceInsufficientDialogKt.ShowInsufficientPromptIfNeeded(androidx.compose.runtime.h.a(7), composer, actionCallback, this.closable);
        return Unit.INSTANCE;
    }
}
