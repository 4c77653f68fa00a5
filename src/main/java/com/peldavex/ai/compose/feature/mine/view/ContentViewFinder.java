/*
 * Wraps a target object and an int so that one no-argument invoke can do one of two jobs. With
 * variant 0 the target is a Function1, which is called with the number boxed as an Integer, and
 * invoke returns Unit. With any other variant the target is a ContentViewDelegate.Owner, and the
 * number is the view id looked up in its content view.
 */
package com.peldavex.ai.compose.feature.mine.view;

import android.view.View;

import fj.ActionCallback;
import fj.Function1;

import kotlin.Unit;

import app.ui.adapter2.ContentViewDelegate;

public final class ContentViewFinder implements ActionCallback {
    public final int $number;
    // Selects which body invoke() runs: 0 passes the number on, otherwise it looks the view up.
    public final int $variant;
    public final Object $target;

    public ContentViewFinder(Object target, int number, int variant) {
        this.$variant = variant;
        this.$target = target;
        this.$number = number;
    }

    @Override
    public final Object invoke() {
        int variant = this.$variant;
        int number = this.$number;
        Object target = this.$target;
        switch (variant) {
            case 0:
                ((Function1) target).invoke(Integer.valueOf(number));
                return Unit.INSTANCE;
            default:
                View contentView = ((ContentViewDelegate.Owner) target).contentView;
                // A lookup made before the owner's content view is set fails here with
                // IllegalStateException, not with a NullPointerException from findViewById.
                if (contentView == null) {
                    throw new IllegalStateException("You must set content view before finding view");
                }
                return contentView.findViewById(number);
        }
    }
}
