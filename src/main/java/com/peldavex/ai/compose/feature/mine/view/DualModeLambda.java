/*
 * Wraps one of two screen calls as a (composer, Integer) callback, and which constructor built the
 * instance decides the target. The (modifier, content) constructor sets mode 0 and renders
 * MineScreenKt.EmptyCreations. The (content, modifier) constructor sets mode 1 and renders
 * TeenModeScreen. Both pass the stored modifier and callback.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;
import com.peldavex.ai.compose.feature.teen.view.TeenModeScreenKt2;
import functions.ActionCallback;
import functions.Function2;
import kotlin.f0_2;

public final class DualModeLambda implements Function2 {
    public final int mode;
    public final i_2 modifier;
    public final ActionCallback content;

    public DualModeLambda(i_2 modifier, ActionCallback content, int changed) {
        this.mode = 0;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the teen-mode branch. The flags passed on are the fixed
        // h.a(1) or h.a(7), whatever Integer invoke receives.
        switch (this.mode) {
            case 0:
                l_2 mineComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                MineScreenKt.EmptyCreations(h.a(1), mineComposer, this.modifier, content);
                return f0_2.a;
            default:
                l_2 teenComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                TeenModeScreenKt2.TeenModeScreen(h.a(7), teenComposer, this.modifier, content);
                return f0_2.a;
        }
    }

    public DualModeLambda(ActionCallback content, i_2 modifier, int changed) {
        this.mode = 1;
        this.content = content;
        this.modifier = modifier;
    }
}
