/*
 * Stores everything needed to draw one image library item and draws it later through
 * ImageLibraryItem. invoke takes the Composer, builds the changed flags from the stored
 * changedFlags, and passes the default flags through unchanged. It always returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.ActionCallback;
import functions.Function2;

import kotlin.Unit;

public final class ImageLibraryPanelLambda implements Function2 {
    public final int number;
    /**
     * Passed through as the final argument without any change.
     */
    public final int defaultFlags;
    /**
     * The four texts are all Strings, so only their position tells them apart. Their order must
     * match ImageLibraryItem's parameters.
     */
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final ActionCallback action;
    public final Modifier modifier;
    /**
     * Not passed on as-is: invoke ORs it with 1 first, so 0 becomes 1 and 4 becomes 5.
     */
    public final int changedFlags;

    /**
     * The parameter order is number, four texts, action, modifier, changed flags, defaults. The
     * field order in the class differs, but every value lands in the field of the same name.
     */
    public ImageLibraryPanelLambda(int number, String firstText, String secondText, String thirdText, String fourthText, ActionCallback actionCallback, Modifier modifier, int changedFlags, int defaultFlags) {
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.action = actionCallback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 1 here means the flags passed on always have their lowest bit set, whatever
        // the caller stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ImageLibrarySheetKt.ImageLibraryItem(this.number, this.firstText, this.secondText, this.thirdText, this.fourthText, this.action, this.modifier, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
