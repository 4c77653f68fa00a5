/*
 * Replays one of two text composables with a stored pair of strings. Variant 0 calls
 * SearchScreenKt.LabeledValue, and any other value calls RankComposablesKt.showStatText.
 */
package com.peldavex.ai.compose.feature.search.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.rank.ui.RankComposablesKt;

import fj.p_2;

public final class SearchSecondaryComposable implements p_2 {
    public final int variant;
    public final String title;
    public final String subtitle;

    /**
     * variant comes from the second int parameter. title and subtitle are passed in that order to
     * either target.
     */
    public SearchSecondaryComposable(int i, int i2, String str, String str2) {
        this.variant = i2;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                // Variant 0 passes updateChangedFlags(7), while the other branch passes
                // updateChangedFlags(1). Neither branch uses the incoming changed value beyond the
                // cast.
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                SearchScreenKt.LabeledValue(this.title, this.subtitle, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                RankComposablesKt.showStatText(this.title, this.subtitle, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
