/*
 * Defers drawing the whole image library sheet. It captures three texts, three callbacks, the
 * current image entry state, an extra Function1, and two flag ints. invoke copies them into locals
 * and calls ImageLibrarySheet with the Composer. The changed flags are ORed with 1 and the default
 * flags go through unchanged, and it returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;
import ai.feature.mvi.AiImageEntry;

import kotlin.Unit;

public final class ImageLibrarySheetLambda implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    /**
     * onDismiss and onAction share a type. The constructor maps the first ActionCallback to
     * onDismiss and the second to onAction, and the type system cannot catch them being swapped at
     * a call site.
     */
    public final ActionCallback onDismiss;
    public final Function1 onSelect;
    public final ActionCallback onAction;
    public final AiImageEntry state;
    /**
     * The second Function1 in the constructor, passed as ImageLibrarySheet's eighth argument,
     * right after the state.
     */
    public final Function1 slot;
    /**
     * ORed with 1 at invoke time, so a stored 2 becomes 3 and a stored 3 stays 3.
     */
    public final int changedFlags;
    /**
     * Handed to the sheet unchanged as its last argument.
     */
    public final int defaultFlags;

    /**
     * Two Function1 values arrive in order: the first becomes onSelect and the second becomes
     * slot. Keep that order when adding parameters.
     */
    public ImageLibrarySheetLambda(String firstText, String secondText, String thirdText, ActionCallback actionCallback, Function1 function1, ActionCallback actionCallback2, AiImageEntry aiImageEntry, Function1 function12, int changedFlags, int defaultFlags) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.onDismiss = actionCallback;
        this.onSelect = function1;
        this.onAction = actionCallback2;
        this.state = aiImageEntry;
        this.slot = function12;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Reading each field into a local before the call leaves the call itself in the same order
        // as ImageLibrarySheet's parameters, which makes mismatches easy to spot.
        String firstText = this.firstText;
        String secondText = this.secondText;
        String thirdText = this.thirdText;
        ActionCallback actionCallback = this.onDismiss;
        Function1 function1 = this.onSelect;
        ActionCallback actionCallback2 = this.onAction;
        AiImageEntry aiImageEntry = this.state;
        Function1 function12 = this.slot;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = this.defaultFlags;
        // Returns only after the sheet call finishes. The result is always Unit.
        ImageLibrarySheetKt.ImageLibrarySheet(firstText, secondText, thirdText, actionCallback, function1, actionCallback2, aiImageEntry, function12, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
