/*
 * Defers drawing one of five single-callback UI pieces: a library load error, a retry error panel,
 * an add role button, a dismiss dialog, or a payment load error. The variant picks the piece and
 * the stored action is its only argument. invoke supplies the Composer and changed flags and
 * returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.case_.view.CaseResultComposables;
import com.peldavex.ai.compose.feature.case_.view.SwitchComposables;
import com.peldavex.ai.compose.feature.case_.view.component.DialogComponentsKt;
import com.peldavex.ai.compose.feature.shop.view.component.PayComponentsKt;

import functions.ActionCallback;
import functions.Function2;

import kotlin.Unit;

public final class ScreenSectionLambda implements Function2 {
    // Selects which composable is drawn.
    public final int variant;
    /**
     * The one callback every branch hands over, typically as the retry, add or dismiss handler.
     * Nothing here calls it directly.
     */
    public final ActionCallback action;

    public ScreenSectionLambda(ActionCallback actionCallback, int flags, int variant) {
        this.variant = variant;
        this.action = actionCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit retryErrorContent;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The Composer cast happens before the switch, so a wrong composerArg type fails the same
        // way for every variant.
        switch (this.variant) {
            case 0:
                ActionCallback actionCallback = this.action;
                // Variants 0, 1, 2 and the default build the changed flags from the constant 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ImageLibrarySheetKt.LoadErrorState(actionCallback, composer, changed);
                retryErrorContent = Unit.INSTANCE;
                break;
            case 1:
                ActionCallback actionCallback2 = this.action;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CaseResultComposables.RetryErrorContent(actionCallback2, composer, changed2);
                retryErrorContent = Unit.INSTANCE;
                break;
            case 2:
                ActionCallback actionCallback3 = this.action;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                SwitchComposables.AddRoleButton(actionCallback3, composer, changed3);
                retryErrorContent = Unit.INSTANCE;
                break;
            // Variant 3 differs: it builds the flags from 7, not 1, before calling DismissDialog.
            case 3:
                ActionCallback actionCallback4 = this.action;
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(7);
                DialogComponentsKt.DismissDialog(actionCallback4, composer, changed4);
                retryErrorContent = Unit.INSTANCE;
                break;
            // Variant 4 and any unexpected value, including negatives, show the payment load
            // error.
            default:
                ActionCallback actionCallback5 = this.action;
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(1);
                PayComponentsKt.ShowLoadError(actionCallback5, composer, changed5);
                retryErrorContent = Unit.INSTANCE;
                break;
        }
        // Always Unit. No branch returns what the composable produced.
        return retryErrorContent;
    }
}
