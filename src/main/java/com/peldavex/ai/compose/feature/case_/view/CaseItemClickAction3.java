/*
 * Binds one MyCaseItem to an item-click callback, so the pair can be passed around as a
 * no-argument action that calls the callback with that item and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.MyCaseItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CaseItemClickAction3 implements Function0 {
 public final Function1<MyCaseItem, kotlin.Unit> onItemClick;
   public final MyCaseItem item;

    public CaseItemClickAction3(Function1<? super MyCaseItem, kotlin.Unit> onItemClick, MyCaseItem myCaseItem) {
        this.onItemClick = (Function1<MyCaseItem, Unit>) onItemClick;
        this.item = myCaseItem;
    }

    @Override
    public final Object invoke() {
        // The same stored item is passed on every call.
        this.onItemClick.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
