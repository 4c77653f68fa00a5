/*
 * Passes its captured title, subtitle, value, changed, textStyle, modifier and spacing to
 * CaseCardKt.CaseSummaryCard, with flags taken from the fixed input 32769.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.view.component.ScaleAlphaAnims;

import fj.Function2;

public final class CaseTextContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Object value;
    public final int changed;
    public final ScaleAlphaAnims textStyle;
    public final androidx.compose.ui.i_2 modifier;
    public final float spacing;

    public CaseTextContent(String title, String subtitle, Object value, int changed, ScaleAlphaAnims textStyle,
            androidx.compose.ui.i_2 modifier, float spacing, int defaultMask) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.changed = changed;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is cast to Integer and otherwise ignored, so a non-Integer throws
        // ClassCastException; CaseSummaryCard receives the changed field instead.
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.h.a(32769);
        CaseCardKt.CaseSummaryCard(this.title, subtitle, this.value, changed, textStyle, modifier, spacing, composer,
                changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
