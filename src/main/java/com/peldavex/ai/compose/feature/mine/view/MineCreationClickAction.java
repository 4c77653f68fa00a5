/*
 * A zero-argument callback that runs the dismiss callback, then passes the stored MineCreationItem
 * to the select callback, and returns Unit.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.mine.model.MineCreationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MineCreationClickAction implements Function0 {

    public final Function0 onDismiss;

    public final Function1 onSelect;

    public final MineCreationItem item;

    public MineCreationClickAction(
            Function0 actionCallback,
            Function1 function1,
            MineCreationItem mineCreationItem
    ) {
        super();
        this.onDismiss = actionCallback;
        this.onSelect = function1;
        this.item = mineCreationItem;
    }

    @Override
    public final Object invoke() {
        // Dismiss runs before select; if onDismiss throws, onSelect is not invoked.
        this.onDismiss.invoke();
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
