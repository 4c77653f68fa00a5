/*
 * Binds one spread-activity item to a click handler. Calling invoke with no arguments passes that
 * item to onItemClick and returns Unit.
 */
package com.peldavex.ai.compose.feature.welfare.view;

import com.peldavex.ai.http.api.SpreadActivityListApi;

import functions.ActionCallback;
import functions.Function1;

import kotlin.Unit;

public final class SpreadItemClickAction implements ActionCallback {
    public final Function1<SpreadActivityListApi.Item, Unit> onItemClick;
    public final SpreadActivityListApi.Item item;

    public SpreadItemClickAction(Function1<? super SpreadActivityListApi.Item, Unit> onItemClick, SpreadActivityListApi.Item item) {
        // The unchecked narrowing holds up because a handler that accepts any supertype of Item
        // also accepts an Item.
        this.onItemClick = (Function1<SpreadActivityListApi.Item, Unit>) onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onItemClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
