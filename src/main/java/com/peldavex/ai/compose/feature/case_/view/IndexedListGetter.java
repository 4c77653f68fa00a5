/*
 * A Function1 that takes a Number index and reads the list entry at it; both screenId branches do
 * the same lookup.
 */
package com.peldavex.ai.compose.feature.case_.view;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedListGetter implements Function1 {
   public final int screenId;
   public final List items;

    public IndexedListGetter(List items, int screenId) {
        this.screenId = screenId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (screenId) {
            case 0: {
                // The Number is narrowed with intValue, so 2L reads index 2. An out-of-range index
                // makes List.get throw IndexOutOfBoundsException.
                items.get(((Number) p1).intValue());
                break;
            }
            default: {
                items.get(((Number) p1).intValue());
                break;
            }
        }
        // The item is looked up but not returned; the result is always null.
        return null;
    }
}
