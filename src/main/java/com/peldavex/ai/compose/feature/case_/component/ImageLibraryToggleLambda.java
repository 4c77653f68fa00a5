/*
 * Defers drawing one selectable image cell. It captures the image, its selected and enabled state,
 * and its click callback. invoke then calls LibraryImageCell with the Composer and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ActionCallback;
import functions.Function2;
import ai.feature.mvi.LibraryImage;

import kotlin.Unit;

public final class ImageLibraryToggleLambda implements Function2 {
    public final LibraryImage image;
    /**
     * selected and enabled are both booleans, passed on in this order. Swapping them in the
     * constructor would compile silently.
     */
    public final boolean selected;
    public final boolean enabled;
    public final ActionCallback onClick;

    public ImageLibraryToggleLambda(LibraryImage libraryImage, boolean selected, boolean enabled, ActionCallback actionCallback, int flags) {
        this.image = libraryImage;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed flags come from the constant 1 every time, independent of changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ImageLibrarySheetKt.LibraryImageCell(this.image, this.selected, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
