/*
 * Takes an index argument, reads that element of the captured list and returns null.
 */
package com.peldavex.ai.compose.feature.case_.view;

import java.util.List;

import fj.l_2;

public final class IndexedListAction implements l_2 {
    public final int kind;
    public final List list;

    public IndexedListAction(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override // fj.l_2
    public final Object invoke(Object indexArg) {
        // All four branches do the same thing whatever kind is: convert the argument to int, call
        // list.get with it and drop the result. The only visible effect is an
        // IndexOutOfBoundsException for an index outside the list.
        switch (this.kind) {
            case 0: {
                int index = ((Number) indexArg).intValue();
                this.list.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) indexArg).intValue();
                this.list.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) indexArg).intValue();
                this.list.get(index);
                return null;
            }
            default: {
                int index = ((Number) indexArg).intValue();
                this.list.get(index);
                return null;
            }
        }
    }
}
