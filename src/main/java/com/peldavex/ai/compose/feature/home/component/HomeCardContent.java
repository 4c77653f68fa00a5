/*
 * Renders one of two composables chosen by mode, which depends on the constructor used. Mode 0
 * calls HomeComponents.showStatCard with a click callback stored in modifier. Mode 1 calls
 * StreamingIntroTextKt.StreamingIntroText with an IntroPhase in content and an i_2 modifier. The
 * Object fields modifier and content change type with the mode, so each branch casts them to what
 * its constructor stored. Both constructors drop their changed argument.
 */
package com.peldavex.ai.compose.feature.home.component;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;

import fj.p_2;

import kotlin.Unit;

public final class HomeCardContent implements p_2 {
    public final String label;
    public final Object modifier;
    public final Object content;
    public final long startColor;
    public final long endColor;
    public final long borderColor;
    public final int padding;
    // Selects which composable invoke() renders.
    public final int mode;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                String content = (String) this.content;
                fj.a_2 modifier = (fj.a_2) this.modifier;
                l_2 composer = (l_2) first;
                ((Integer) second).getClass();
                // The argument order differs from mode 1: padding comes first here, and h.a
                // receives a fixed constant instead of a stored value.
                HomeComponents.showStatCard(padding, startColor, endColor, borderColor, label, content, modifier, composer, h.a(224689));
                return Unit.INSTANCE;
            }
            default: {
                IntroPhase content = (IntroPhase) this.content;
                i_2 modifier = (i_2) this.modifier;
                l_2 composer = (l_2) first;
                ((Integer) second).getClass();
                // Here padding comes last among the data arguments, and h.a receives 1.
                StreamingIntroTextKt.StreamingIntroText(label, content, modifier, startColor, endColor, borderColor, padding, composer, h.a(1));
                return Unit.INSTANCE;
            }
        }
    }

    public HomeCardContent(int padding, long startColor, long endColor, long borderColor, String label, String content, fj.a_2 modifier, int changed) {
        mode = 0;
        this.padding = padding;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderColor = borderColor;
        this.label = label;
        this.content = content;
        this.modifier = modifier;
    }

    public HomeCardContent(String label, IntroPhase content, i_2 modifier, long startColor, long endColor, long borderColor, int padding, int changed) {
        mode = 1;
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderColor = borderColor;
        this.padding = padding;
    }
}
