/*
 * Reports the captured list's size as a boxed Integer, reading it again on every invoke so that
 * later additions or removals show up; kind does not change the result.
 */
package com.peldavex.ai.compose.feature.home.view;

import fj.a_2;

import java.util.List;

public final class ListSizeProvider implements a_2 {
    public final int kind;
    public final List items;

    public ListSizeProvider(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.items.size());
            default:
                return Integer.valueOf(this.items.size());
        }
    }
}
