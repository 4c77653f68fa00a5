/*
 * Wraps one ActionCallback in another, selected by kind. For every kind except 2, invoke() calls
 * the wrapped callback and returns Unit. Kind 2 returns Unit without touching the callback. Kinds
 * above 11 or below 0 reach the default branch, which also forwards.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import functions.ActionCallback;

import kotlin.Unit;

public final class RunActionWrapper implements ActionCallback {
    public final int kind;
    public final ActionCallback action;

    public RunActionWrapper(ActionCallback action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // For example, kind 7 goes to notifyLogin, which calls action.invoke(). The wrapped
        // callback's own return value is discarded and Unit is returned instead.
        switch (this.kind) {
            case 0:
                return notifyMyPopularity(action);
            case 1:
                return notifyCaseRanking(action);
            case 2:
                // Kind 2 never dereferences action, so a null action does not fail for this kind.
                // Every other kind throws NullPointerException on a null action.
                return doNothing();
            case 3:
                return notifyRefresh(action);
            case 4:
                return notifyRefreshRetry(action);
            case 5:
                return notifyReturnCase(action);
            case 6:
                return notifyOverride(action);
            case 7:
                return notifyLogin(action);
            case 8:
                return notifyOverrideConfirm(action);
            case 9:
                return notifyVip(action);
            case 10:
                return notifyMineClick(action);
            case 11:
                return notifyDismiss(action);
            default:
                return notifyDismissDialog(action);
        }
    }

    /**
     * Every forwarding helper below has the same body and differs only in name. The chosen kind
     * therefore changes nothing except whether action runs.
     */
    private static Unit notifyDismissDialog(ActionCallback onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyDismiss(ActionCallback onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyMineClick(ActionCallback onMineClick) {
        onMineClick.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyVip(ActionCallback onVip) {
        onVip.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyCaseRanking(ActionCallback onCaseRanking) {
        onCaseRanking.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyMyPopularity(ActionCallback onMyPopularity) {
        onMyPopularity.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyRefreshRetry(ActionCallback onRefresh) {
        onRefresh.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyRefresh(ActionCallback onRefresh) {
        onRefresh.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyOverrideConfirm(ActionCallback onOverride) {
        onOverride.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyLogin(ActionCallback onLogin) {
        onLogin.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyOverride(ActionCallback onOverride) {
        onOverride.invoke();
        return Unit.INSTANCE;
    }

    private static Unit notifyReturnCase(ActionCallback onReturnCase) {
        onReturnCase.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Has no side effects. It only supplies the Unit result expected from invoke().
     */
    private static Unit doNothing() {
        return Unit.INSTANCE;
    }

}
