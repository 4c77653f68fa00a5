/*
 * Renders a mention option by passing the captured index, click callback, text and selected flag
 * to CloseCaseScreen.MentionOption, with the composer given to invoke.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fj.a_2;
import fj.p_2;
import kotlin.Unit;

public final class TextLabelContent implements p_2 {
    public final String text;
    public final int index;
    public final boolean selected;
    public final a_2 onClick;

    public TextLabelContent(int index, int flags, a_2 actionCallback, String str, boolean selected) {
        this.text = str;
        this.index = index;
        this.selected = selected;
        this.onClick = actionCallback;
    }

    @Override // fj.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // MentionOption takes the index first, then the changed flags built from the constant 7
        // and the composer, and only then onClick, text and selected.
        CloseCaseScreen.MentionOption(this.index, changed, composer, this.onClick, this.text, this.selected);
        return Unit.INSTANCE;
    }
}
