/*
 * Replays one toggle indicator by handing the checked value fixed at construction, with the
 * Composer cast from the first invoke argument, to BgmPanelKt.ToggleIndicator.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Function2;

import kotlin.Unit;

// 切换指示器的重组 lambda。
public final class BooleanFlagContent implements Function2 {
    public final boolean checked;

    public BooleanFlagContent(int changedFlags, boolean checked) {
        this.checked = checked;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedInt) {
        // The changed mask comes from the constant 7, and changedInt plays no part.
        BgmPanelKt.ToggleIndicator(this.checked, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
