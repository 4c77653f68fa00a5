/*
 * Defers drawing one step item. It stores the item's number, text, two boolean flags, modifier and
 * click action. invoke calls renderStepItem with the Composer and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.ActionCallback;
import functions.Function2;

import kotlin.Unit;

public final class SheetContentLambda implements Function2 {
    public final int number;
    public final String text;
    /**
     * The two flags are forwarded in order as the last two arguments. Swapping them at
     * construction compiles but changes which state each one drives.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Modifier modifier;
    public final ActionCallback action;

    /**
     * The modifier and action come before the text and flags here, and the fields take the
     * matching values by name.
     */
    public SheetContentLambda(int number, int flags, Modifier modifier, ActionCallback action, String text, boolean firstFlag, boolean secondFlag) {
        this.number = number;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed flags are built from the constant 1 each time, independent of changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // renderStepItem takes the number, flags and Composer first, then the modifier, action,
        // text and both booleans. This order differs from the field declarations.
        CaseStepsKt.renderStepItem(this.number, changed, composer, this.modifier, this.action, this.text, this.firstFlag, this.secondFlag);
        return Unit.INSTANCE;
    }
}
