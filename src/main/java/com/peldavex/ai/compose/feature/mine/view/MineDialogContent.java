/*
 * Calls PlayerDialogHost.PlayerDialog again with the index, enabled flag, both callbacks and flags
 * it captured. PlayerDialog creates this object at the end of each of its own calls, so invoking
 * it later runs the dialog with the same inputs.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineDialogContent implements Function2 {

    public final int index;

    public final boolean enabled;

    public final Function0 onPrimary;

    public final Function0 onSecondary;

    public final int flags;

    public MineDialogContent(
            int i,
            boolean z,
            Function0 actionCallback,
            Function0 actionCallback2,
            int i2) {
        super();
        this.index = i;
        this.enabled = z;
        this.onPrimary = actionCallback;
        this.onSecondary = actionCallback2;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).getClass();
        // This is the i6 that PlayerDialog originally received. ORing with 1 forces the low bit,
        // so 0 becomes 1 before h.a.
        int i = this.flags;
        PlayerDialogHost.PlayerDialog(
                this.index,
                this.enabled,
                this.onPrimary,
                this.onSecondary,
                composer,
                h.a(i | 1)
        );
        return Unit.INSTANCE;
    }
}
