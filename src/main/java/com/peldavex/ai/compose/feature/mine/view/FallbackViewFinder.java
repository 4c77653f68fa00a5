/*
 * Same two-way callback as the delegate-based finder, but its lookup branch reads the content view
 * of a vf.ContentViewHolder. With variant 0 it calls a Function1 with the boxed number and returns
 * Unit. With any other variant it returns the view whose id is the number.
 */
package com.peldavex.ai.compose.feature.mine.view;

import android.view.View;

import fj.ActionCallback;
import fj.Function1;

import kotlin.Unit;

import vf.ContentViewHolder;

public final class FallbackViewFinder implements ActionCallback {
    public final int $number;
    // Selects which body invoke() runs: 0 passes the number on, otherwise it looks the view up.
    public final int $variant;
    public final Object $target;

    public FallbackViewFinder(Object target, int number, int variant) {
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
                View contentView = ((ContentViewHolder) target).contentView;
                // A holder whose contentView is still null throws IllegalStateException, so
                // callers must set the view before invoking.
                if (contentView == null) {
                    throw new IllegalStateException("are you ok?");
                }
                return contentView.findViewById(number);
        }
    }
}
