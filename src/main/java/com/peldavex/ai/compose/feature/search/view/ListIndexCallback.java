/*
 * Reads the list element at the given index and discards it, then returns null. Both variants do
 * exactly the same, so the only visible effect is an IndexOutOfBoundsException for an index
 * outside the list.
 */
package com.peldavex.ai.compose.feature.search.view;

import java.util.List;

import fj.l_2;

public final class ListIndexCallback implements l_2 {
    public final int variant;
    public final List list;

    public ListIndexCallback(List list, int i) {
        this.variant = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.variant) {
            case 0:
                this.list.get(((Number) index).intValue());
                break;
            default:
                this.list.get(((Number) index).intValue());
                break;
        }
        return null;
    }
}
