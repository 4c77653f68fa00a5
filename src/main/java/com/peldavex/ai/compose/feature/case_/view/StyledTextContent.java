/*
 * Forwards the width, height, text, both boolean flags and both callbacks captured at construction
 * to CaseMapViews.buildMarkerGenerator, with the composer given to invoke.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fj.a_2;
import fj.l_2;
import fj.p_2;
import kotlin.Unit;

public final class StyledTextContent implements p_2 {
    public final int width;
    public final int height;
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final l_2 onSelect;
    public final a_2 onClick;

    public StyledTextContent(int width, int height, String str, boolean selected, boolean enabled, l_2 onSelect, a_2 actionCallback, int flags) {
        this.width = width;
        this.height = height;
        // The constructor's str and actionCallback parameters become text and onClick. The two
        // booleans selected and enabled sit side by side, so swapping them would still compile.
        this.text = str;
        this.selected = selected;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onClick = actionCallback;
    }

    @Override // fj.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CaseMapViews.buildMarkerGenerator(this.width, this.height, this.text, this.selected, this.enabled, this.onSelect, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
