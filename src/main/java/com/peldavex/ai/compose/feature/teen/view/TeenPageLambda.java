/*
 * One two-argument callback class shared by three text renderers, chosen by variant. Variant 0
 * draws value directly as text, 1 calls ActivitySubmitScreenKt.ActivitySubmitLabel, and any other
 * value calls WelfareLabels.WelfareLabel. The one-argument constructor always sets variant 0; the
 * three-argument one uses the variant it is given.
 */
package com.peldavex.ai.compose.feature.teen.view;

import androidx.compose.material3.k7_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.text.font.r_2;

import com.peldavex.ai.compose.feature.welfare.view.ActivitySubmitScreenKt;

import fj.p_2;

import kotlin.Unit;

public final class TeenPageLambda implements p_2 {

    /**
     * Fixed at construction; for example, new TeenPageLambda("x", 0, 2) falls to the default
     * branch.
     */
    public final int variant;
    public final String value;

    public TeenPageLambda(String text) {
        variant = 0;
        value = text;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        int variant = this.variant;
        String value = this.value;
        // Selects which composable this shared lambda renders.
        switch (variant) {
            // Only this branch reads arg2, which must be an Integer. It draws value with
            // colorPrimaryText, sp_24, a line height from 32 and font weight r_2.e when B returns
            // true, and otherwise calls $composer.u().
            case 0:
                {
                    final l_2 $composer = (l_2)arg1;
                    final int $changed = (Integer) arg2;
                    if ($composer.B(1 & $changed, ($changed & 3) != 2)) {
                        long color = TeenModeScreenKt.colorPrimaryText;
                        float designScale = sc.d_2.a;
                        long fontSize = ai.a_2.d0($composer, nc.c_2.sp_24);
                        long lineHeight = sc.d_2.D(32, $composer, 6);
                        r_2 fontWeight = r_2.e;
                        k7_2.b(this.value, null, color, fontSize, null, fontWeight, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, $composer,
                                1573248, 0, 260010);
                    } else {
                        $composer.u();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    final l_2 $composer = (l_2)arg1;
                    // This branch passes h.a(1), while the default branch passes h.a(7).
                    ActivitySubmitScreenKt.ActivitySubmitLabel(value, $composer, androidx.compose.runtime.h.a(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    final l_2 $composer = (l_2)arg1;
                    com.peldavex.ai.compose.feature.welfare.view.WelfareLabels.WelfareLabel(value, $composer, androidx.compose.runtime.h.a(7));
                    return Unit.INSTANCE;
                }
        }
    }

    public TeenPageLambda(String text, int flags, int variant) {
        this.variant = variant;
        value = text;
    }
}
