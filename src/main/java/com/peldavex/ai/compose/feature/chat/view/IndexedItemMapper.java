/*
 * Function that maps an index to the mapper's result for the item at that position in the list.
 * The variant picks which concrete function type the mapper is cast to before it is called.
 */
package com.peldavex.ai.compose.feature.chat.view;

import functions.Function1;
import app.navigation.LambdaDispatcher;

import java.util.List;

public final class IndexedItemMapper implements Function1 {
    public final Function1 mapper;
    // Selects how the mapper is invoked
    public final int variant;
    public final List items;

    public IndexedItemMapper(int variant, Function1 mapper, List items) {
        this.variant = variant;
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        Object result;
        // Accepts any Number and converts it with intValue, so a Double 2.7 becomes 2. An index
        // outside 0 to size minus 1 makes List.get throw IndexOutOfBoundsException.
        int position = ((Number) index).intValue();
        switch (this.variant) {
            case 0:
                result = ((LambdaDispatcher) this.mapper).invoke(this.items.get(position));
                break;
            // Any variant other than 0 uses this cast, so a mapper of the wrong type throws
            // ClassCastException here.
            default:
                result = ((androidx.activity.l0_2) this.mapper).invoke(this.items.get(position));
                break;
        }
        return result;
    }
}
