/*
 * Defers drawing a section header. It stores the header's number, text, enabled flag and changed
 * flags, then calls SectionHeader with the Composer and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.Function2;

public final class ImageLibraryTextLambda implements Function2 {
    public final int number;
    public final int changedFlags;
    public final String text;
    public final boolean enabled;

    /**
     * The first constructor argument is changedFlags and the second is number. Both are int, so
     * swapping them compiles but passes the wrong values.
     */
    public ImageLibraryTextLambda(int changedFlags, int number, String text, boolean enabled) {
        this.number = number;
        this.text = text;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Forces the lowest bit on, so a stored 0 is sent as 1.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // SectionHeader takes its flags first, then number, composer, text and enabled. This is
        // not the order the fields were stored in.
        ImageLibrarySheetKt.SectionHeader(changed, this.number, composer, this.text, this.enabled);
        return Unit.INSTANCE;
    }
}
