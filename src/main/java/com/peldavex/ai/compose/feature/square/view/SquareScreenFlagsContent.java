/*
 * Recomposition entry for the square tab row. It stores the selected index, the select callback
 * and the caller's change flags, and replays SquareScreenKt.SquareTabRow with them, setting bit 0
 * of the stored flags before passing them on.
 */
package com.peldavex.ai.compose.feature.square.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 广场页内容
 */
public final class SquareScreenFlagsContent implements Function2 {
    public final int selectedIndex;
    public final Function1 onSelect;
    public final int changed;

    /**
     * The parameter order is index, flags, callback, which differs from the field order, so
     * callers must pass changed second.
     */
    public SquareScreenFlagsContent(int selectedIndex, int changed, Function1 onSelect) {
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Number) obj2).getClass();
        // For example, a stored value of 6 becomes 6 | 1 = 7 before it goes through h.a.
        int flags = androidx.compose.runtime.h.a(this.changed | 1);
        SquareScreenKt.SquareTabRow(this.selectedIndex, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
