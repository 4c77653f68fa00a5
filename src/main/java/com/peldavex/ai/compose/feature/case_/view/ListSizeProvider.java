/*
 * Returns the current size of the wrapped list, boxed as an Integer, each time it is invoked, so
 * it reflects items added or removed after construction; an empty list gives 0.
 */
package com.peldavex.ai.compose.feature.case_.view;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ListSizeProvider implements Function0 {
    public final int kind;
    public final List $items;

    public ListSizeProvider(List list, int kind) {
        this.kind = kind;
        this.$items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.$items.size());
            default:
                return Integer.valueOf(this.$items.size());
        }
    }
}
