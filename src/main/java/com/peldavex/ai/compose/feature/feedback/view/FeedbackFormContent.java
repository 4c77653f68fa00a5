/*
 * Captures every argument of ReportComponents.ReportTypeSheetContent so that invoke can repeat the
 * call with a fresh composer. The constructor takes description first and invoke also passes it
 * first, ahead of title and subtitle, so both orders differ from the field declaration order.
 */
package com.peldavex.ai.compose.feature.feedback.view;

import androidx.compose.runtime.h;

import fj.p_2;
import fj.q_2;

import java.util.List;

import kotlin.Unit;

public final class FeedbackFormContent implements p_2 {
    public final String title;
    public final String subtitle;
    public final List items;
    public final boolean expanded;
    public final fj.a_2 onClick;
    public final String description;
    public final q_2 onDismiss;
    public final int changedFlags;

    @Override
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) first;
        ((Integer) second).getClass();
        // Only changedFlags is altered, by setting its lowest bit before h.a; items and callbacks
        // are passed on as stored.
        ReportComponents.ReportTypeSheetContent(description, title, subtitle, items, expanded, onClick, onDismiss, composer, h.a(changedFlags | 1));
        return Unit.INSTANCE;
    }

    public FeedbackFormContent(String description, String title, String subtitle, List items, boolean expanded, fj.a_2 onClick, q_2 onDismiss, int changedFlags) {
        this.description = description;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }
}
