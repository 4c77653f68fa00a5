/*
 * Replays ReportComponents.ReportCategoryLabel with the stored value, passing the h.a result
 * before the composer, unlike the other wrappers here. flags gets its lowest bit set first, so 2
 * becomes 3.
 */
package com.peldavex.ai.compose.feature.feedback.view;

import androidx.compose.runtime.h;

import fj.p_2;

import kotlin.Unit;

public final class FeedbackTitleContent implements p_2 {
    public final int value;
    public final int flags;

    @Override
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) first;
        ((Integer) second).intValue();
        ReportComponents.ReportCategoryLabel(value, h.a(flags | 1), composer);
        return Unit.INSTANCE;
    }

    public FeedbackTitleContent(int value, int flags) {
        this.value = value;
        this.flags = flags;
    }
}
