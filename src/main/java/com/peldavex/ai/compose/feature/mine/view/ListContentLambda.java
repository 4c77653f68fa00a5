/*
 * Wraps MessageCenterScreenKt.MessageTypeTabs as a (composer, Integer) callback, replaying the
 * stored list, four ints and item-click handler with a fixed h.a(1).
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import functions.Function1;
import functions.Function2;
import kotlin.f0_2;

import java.util.List;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final int startIndex;
    public final int endIndex;
    public final int columns;
    public final int spacing;
    public final Function1 onItemClick;

    /**
     * The four int parameters share a type, so the order startIndex, endIndex, columns, spacing
     * must match both the callers and the MessageTypeTabs call; the compiler cannot catch a swap.
     */
    public ListContentLambda(List items, int startIndex, int endIndex, int columns, int spacing, Function1 onItemClick, int changed) {
        this.items = items;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.columns = columns;
        this.spacing = spacing;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        int flags = h.a(1);
        MessageCenterScreenKt.MessageTypeTabs(this.items, startIndex, this.endIndex, columns, spacing, onItemClick, composer, flags);
        return f0_2.a;
    }
}
