/*
 * Packs one of two deferred follow actions into a no-argument invoke, and the constructor used
 * fixes the variant. The scope constructor sets 0, and invoke passes the scope and a new
 * InvitePosterSheetKt lambda object wrapping the callback to kotlinx.coroutines.e_2.j. The
 * FollowType constructor sets 1, and invoke hands that type to the callback. Both paths return
 * Unit.INSTANCE.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.mine.model.FollowType;

import fj.ActionCallback;
import fj.Function1;

import kotlin.Unit;

public final class FollowAction implements ActionCallback {
    // 0 launches a coroutine in the scope, 1 hands the follow type to the callback.
    public final int $variant;
    public final Function1 callback;
    /**
     * Holds the scope in variant 0 and the FollowType in variant 1; invoke casts it back according
     * to variant.
     */
    public final Object target;

    public FollowAction(kotlinx.coroutines.z_2 scope, Function1 callback) {
        this.$variant = 0;
        this.target = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int variant = this.$variant;
        Function1 callback = this.callback;
        Object target = this.target;
        switch (variant) {
            case 0:
                // A fresh wrapper object around the callback is built on every invoke, so repeated
                // calls never share one.
                kotlinx.coroutines.e_2.j((kotlinx.coroutines.z_2) target, null, null,
                        new InvitePosterSheetKt$InvitePosterSheet$4$1$1$7$1$1$1$1(callback, null), 3);
                return Unit.INSTANCE;
            default:
                callback.invoke((FollowType) target);
                return Unit.INSTANCE;
        }
    }

    public FollowAction(Function1 callback, FollowType followType) {
        this.$variant = 1;
        this.callback = callback;
        this.target = followType;
    }
}
