/*
 * Defers drawing one labelled, clickable option. Variant 0 selects SelectableOption, and any other
 * value selects a search screen TabItem. Both are called with the same stored action, text and
 * enabled flag.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.search.view.SearchScreenKt;

import functions.ActionCallback;
import functions.Function2;

import kotlin.Unit;

public final class PanelLambda implements Function2 {
    // Selects which composable is drawn.
    public final int variant;
    /**
     * The click action given to whichever composable is chosen. It is never called directly here.
     */
    public final ActionCallback action;
    public final String text;
    public final boolean enabled;

    public PanelLambda(int flags, int variant, ActionCallback actionCallback, String text, boolean enabled) {
        this.variant = variant;
        this.text = text;
        this.enabled = enabled;
        this.action = actionCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only 0 is checked explicitly, so 1 or any other number draws a TabItem.
        switch (variant) {
            case 0:
                // Both branches build the changed flags from the constant 7, not the constant 1
                // used elsewhere. The flags come first, followed by the Composer, action, text and
                // enabled.
                ImageLibrarySheetKt.SelectableOption(RecomposeScopeImplKt.updateChangedFlags(7), composer, this.action, this.text, this.enabled);
                return Unit.INSTANCE;
            default:
                // The argument order matches the other branch, so the two composables can be
                // swapped by variant without reshaping the call.
                SearchScreenKt.TabItem(RecomposeScopeImplKt.updateChangedFlags(7), composer, this.action, this.text, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
