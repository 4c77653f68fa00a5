/*
 * Function1 over a fixed list that reads the element at the given index, discards it, and always
 * returns null rather than the element.
 */
package com.peldavex.ai.compose.feature.chat.view;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 按索引读取列表项的 lambda；各 kind 分支行为相同
 */
public final class ListItemLambda implements Function1
{
    public final int kind;
    public final List items;

    public ListItemLambda(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to Number and calls get with its intValue, so 1.7 reads
        // index 1. A non-Number throws ClassCastException, and index 3 on a three-item list throws
        // IndexOutOfBoundsException.
        switch (kind) {
            case 0: {
                int index = ((Number) obj).intValue();
                items.get(index);
                break;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                items.get(index);
                break;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                items.get(index);
                break;
            }
            default: {
                int index = ((Number) obj).intValue();
                items.get(index);
                break;
            }
        }
        return null;
    }
}
