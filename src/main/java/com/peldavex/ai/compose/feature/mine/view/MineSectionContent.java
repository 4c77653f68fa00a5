/*
 * Calls InviteFriendScreenKt.inviteList with seven captured values when invoked, unless composer.B
 * returns false, in which case composer.u() runs instead. Unlike MineSectionWithFlagsContent, it
 * reads the incoming Integer and passes 0 as the final argument.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.l_2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineSectionContent implements Function2 {

    public final List items;

    public final String title;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final boolean isLoading;

    public final Function0 onConfirm;

    public final Function0 onCancel;

    public MineSectionContent(
            List list,
            String str,
            boolean z,
            boolean z2,
            boolean z3,
            Function0 actionCallback,
            Function0 actionCallback2
    ) {
        super();
        this.items = list;
        this.title = str;
        this.isEnabled = z;
        this.isVisible = z2;
        this.isLoading = z3;
        this.onConfirm = actionCallback;
        this.onCancel = actionCallback2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i;
        l_2 composer = (l_2) object;
        // Unboxing throws NullPointerException on a null argument, and the cast throws
        // ClassCastException on a non-Integer.
        i = (Integer) object2;
        // Masking with 3 keeps the two low bits. The second argument is false only when they equal
        // 2: i of 2 or 6 gives false, and i of 0 or 3 gives true.
        if (composer.B(i & 1, (i & 3) != 2)) {
            InviteFriendScreenKt.inviteList(
                    this.items,
                    this.title,
                    this.isEnabled,
                    this.isVisible,
                    this.isLoading,
                    this.onConfirm,
                    this.onCancel,
                    composer,
                    0
            );
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
