/*
 * Reports the size of a captured list as a boxed Integer on each invoke, so the count reflects the
 * list at call time rather than at construction.
 */
package com.peldavex.ai.compose.feature.mine.view;

import java.util.List;

public final class ListSize implements fj.a_2 {
    public final int kind;
    public final List $followList;

    public ListSize(List list, int kind) {
        this.kind = kind;
        this.$followList = list;
    }

    @Override
    public final Object invoke() {
        int size;
        // Every kind value, 0 included, ends at size(), so kind does not change the result.
        switch (this.kind) {
            case 0:
                size = this.$followList.size();
                break;
            default:
                size = this.$followList.size();
                break;
        }
        return Integer.valueOf(size);
    }
}
