/*
 * Renders the teen limit UI in one of two forms picked by kind: 0 gives
 * HomeDetailScreenKt.TeenLimitNotice and any other value gives TeenLimitDialogKt.TeenLimitDialog,
 * each fed the same open and limited flags with h.a(1).
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.teen.view.TeenLimitDialogKt;
import fj.p_2;

public final class TeenLimitLambda implements p_2 {
    public final int kind;
    public final boolean isOpen;
    public final boolean isLimited;

    /**
     * kind is the second parameter, followed by the open and limited flags.
     */
    public TeenLimitLambda(int unused, int kind, boolean isOpen, boolean isLimited) {
        this.kind = kind;
        this.isOpen = isOpen;
        this.isLimited = isLimited;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 0:
                HomeDetailScreenKt.TeenLimitNotice(this.isOpen, this.isLimited, composer2, androidx.compose.runtime.h.a(1));
                return kotlin.Unit.INSTANCE;
            default:
                TeenLimitDialogKt.TeenLimitDialog(this.isOpen, this.isLimited, composer2, androidx.compose.runtime.h.a(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
