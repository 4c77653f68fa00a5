/*
 * Replays either HelpCenterScreenKt.HelpTitleRow or SoundSelectComponents.TabRow, chosen by the
 * mode that each constructor fixes.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.Function1;
import functions.Function2;

import kotlin.Unit;

// mode 为 0 时重组帮助标题行，否则重组标签栏。
public final class ParamHelpContent implements Function2 {
    public final Object primary;
    public final Object secondary;
    /**
     * The two int fields swap roles by mode: for 0, firstValue is the changed mask and secondValue
     * the trailing HelpTitleRow argument; for 1, firstValue is the first TabRow argument and
     * secondValue the mask.
     */
    public final int firstValue;
    public final int secondValue;
    public final int mode;

    public ParamHelpContent(int firstValue, int secondValue, String title, String subtitle) {
        this.mode = 0;
        this.primary = title;
        this.secondary = subtitle;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The mask comes last here but first in the mode 0 constructor.
     */
    public ParamHelpContent(int firstValue, Function1 onSelect, Modifier modifier, int secondValue) {
        this.mode = 1;
        this.firstValue = firstValue;
        this.primary = onSelect;
        this.secondary = modifier;
        this.secondValue = secondValue;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.mode) {
            case 0:
                composer = (Composer) obj;
                // Only the mask field gets bit 0 set, so for example 2 becomes 3, while
                // secondValue goes on untouched.
                int updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1);
                HelpCenterScreenKt.HelpTitleRow((String) this.primary, (String) this.secondary, composer, updateChangedFlags0, this.secondValue);
                break;
            default:
                composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1);
                SoundSelectComponents.TabRow(this.firstValue, (Function1) this.primary, (Modifier) this.secondary, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
