/*
 * Holds the arguments for one ReportComponents.FormFieldTitle call and replays them when invoked
 * with a composer and an Integer. The second argument is only cast to Integer, and its value is
 * ignored. padding goes through h.a with its lowest bit set, while flags is passed unchanged.
 */
package com.peldavex.ai.compose.feature.feedback.view;

import androidx.compose.runtime.h;

import fj.p_2;

import kotlin.Unit;

public final class FeedbackCardContent implements p_2 {
    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final boolean enabled;
    public final int padding;
    public final int flags;

    @Override
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) first;
        ((Integer) second).getClass();
        ReportComponents.FormFieldTitle(title, subtitle, timestamp, enabled, composer, h.a(padding | 1), flags);
        return Unit.INSTANCE;
    }

    public FeedbackCardContent(String title, String subtitle, long timestamp, boolean enabled, int padding, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.padding = padding;
        this.flags = flags;
    }
}
