/*
 * Forwards the same seven values as MineSectionContent to inviteList, but calls it on every invoke
 * and passes h.a(1) as the final argument instead of 0. The incoming Integer is only type-checked.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineSectionWithFlagsContent implements Function2 {

    public final List items;

    public final String title;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final boolean isLoading;

    public final Function0 onConfirm;

    public final Function0 onCancel;

    public MineSectionWithFlagsContent(
            List list,
            String str,
            boolean z,
            boolean z2,
            boolean z3,
            Function0 actionCallback,
            Function0 actionCallback2,
            int i) {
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
        l_2 composer = (l_2) object;
        ((Integer) object2).getClass();
        // There is no composer.B check here, so every invoke reaches inviteList.
        InviteFriendScreenKt.inviteList(
                this.items,
                this.title,
                this.isEnabled,
                this.isVisible,
                this.isLoading,
                this.onConfirm,
                this.onCancel,
                composer,
                h.a(1)
        );
        return Unit.INSTANCE;
    }
}
