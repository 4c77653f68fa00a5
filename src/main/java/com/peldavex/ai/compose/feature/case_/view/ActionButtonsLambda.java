/*
 * Bundles a label and two callbacks into a two-argument function that takes a Composer and an
 * Integer and draws one of two composables chosen by screenId. Case 0 draws
 * CaseCreateFlowRouteKt.CaseCreateTopBar and any other id draws
 * IdentitySelectScreenKt.DeleteConfirmDialog. Both receive the same three stored values, and every
 * call returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsLambda implements Function2 {
    /**
     * Picks the composable in invoke: 0 gives the top bar, and every other value gives the delete
     * dialog.
     */
    public final int screenId;

    public final String label;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public ActionButtonsLambda(String label, Function0 primaryAction, Function0 secondaryAction, int i, int screenId) {
        this.screenId = screenId;
        this.label = label;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (screenId) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                CaseCreateFlowRouteKt.CaseCreateTopBar(label, primaryAction, secondaryAction, $composer, androidx.compose.runtime.h.a(385));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = ((Integer) p2).intValue();
                IdentitySelectScreenKt.DeleteConfirmDialog(label, primaryAction, secondaryAction, $composer, androidx.compose.runtime.h.a(49));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
