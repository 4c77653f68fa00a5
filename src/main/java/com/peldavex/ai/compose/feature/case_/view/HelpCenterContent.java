/*
 * Renders one help item. The title, subtitle, selected flag and modifier captured at construction
 * are passed to HelpCenterScreenKt.HelpItem with the composer given to invoke.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.i_2;
import fj.p_2;
import kotlin.Unit;

public final class HelpCenterContent implements p_2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final i_2 modifier;

    public HelpCenterContent(String title, String subtitle, boolean selected, i_2 modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.modifier = modifier;
    }

    @Override // fj.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // HelpItem receives the constant 439 run through updateChangedFlags, not the changed
        // argument, which is only converted to int.
        int changed = RecomposeScopeImplKt.updateChangedFlags(439);
        HelpCenterScreenKt.HelpItem(this.title, this.subtitle, this.selected, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
