/*
 * Renders a top bar with the stored content callback: mode 0 calls
 * FeedbackScreenKt.FeedbackTopBar, and any other mode calls
 * ChangePasswordScreenKt.ChangePasswordTopBar. The first invoke argument must be an l_2 composer;
 * the second is unboxed as an Integer and otherwise unused.
 */
package com.peldavex.ai.compose.feature.feedback.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.feature.mine.view.ChangePasswordScreenKt;

import fj.p_2;

import kotlin.Unit;

public final class FeedbackComposableWrapper implements p_2 {
    public final fj.a_2 content;
    public final int changedFlags;
    // Selects which composable invoke() renders.
    public final int mode;

    @Override
    public final Object invoke(Object first, Object second) {
        int mode2 = mode;
        l_2 composer = (l_2) first;
        ((Integer) second).intValue();
        switch (mode2) {
            case 0:
                // changedFlags | 1 sets the lowest bit before h.a, so 6 becomes 7 and 7 stays 7.
                FeedbackScreenKt.FeedbackTopBar(content, composer, h.a(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ChangePasswordScreenKt.ChangePasswordTopBar(content, composer, h.a(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public FeedbackComposableWrapper(fj.a_2 content, int changedFlags, int mode) {
        this.mode = mode;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
