/*
 * Adapts a RankCard call to a Function2. Its invoke casts the first argument to the composer,
 * ignores the second, and calls RankCardKt.RankCard with the stored card data, modifier, click
 * callback and flags.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import functions.ActionCallback;
import functions.Function2;

import kotlin.Unit;

public final class CommonContentRenderer implements Function2 {
    public final LevelCardData params;
    public final androidx.compose.ui.i_2 modifier;
    public final ActionCallback onClick;
    public final int changed;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        // The lowest bit of changed is set before the value passes through h.a. changedFlags is
        // handed to RankCard unchanged.
        int flags = androidx.compose.runtime.h.a(changed | 1);
        RankCardKt.RankCard(params, this.modifier, onClick, composer, flags, changedFlags);
        return Unit.INSTANCE;
    }

    public CommonContentRenderer(LevelCardData params,
            androidx.compose.ui.i_2 modifier, ActionCallback onClick, int changed, int changedFlags) {
        this.params = params;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
