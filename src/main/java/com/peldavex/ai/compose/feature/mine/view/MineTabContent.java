/*
 * Draws one of two lists from the same stored items: variant 0 gives
 * DetectiveLevelScreenKt.RuleInfoList, and any other variant gives SquareScreenKt.SquareBanner.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MineTabContent implements Function2 {
    public final int variant;
    public final List items;

    public MineTabContent(int unusedFlags, int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches take the composer from the first argument, ignore the second, and pass
        // h.a(1) as flags.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                int changed = androidx.compose.runtime.h.a(1);
                DetectiveLevelScreenKt.RuleInfoList(this.items, composer, changed);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) obj;
                int changed2 = androidx.compose.runtime.h.a(1);
                SquareScreenKt.SquareBanner(this.items, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
