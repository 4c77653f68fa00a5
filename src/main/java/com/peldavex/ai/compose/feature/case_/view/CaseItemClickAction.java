/*
 * Binds a click callback to one item. When invoked it passes either the item itself or, for a
 * follow-user item, its id, depending on a variant number given at construction.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.MyCaseItem;
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CaseItemClickAction implements Function0 {
    // Selects what kind of item is passed to the click callback.
    public final int variant;
    public final Function1 onClick;
    /**
     * Must be a String for variant 0, a MyCaseItem for variant 1 and a FollowUserItem for any
     * other variant, or the cast in invoke throws ClassCastException.
     */
    public final Object item;

    public CaseItemClickAction(final Function1 onClick, final Object item, final int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // Any variant other than 0 or 1 lands here, so e.g. variant 2 sends the user's id
                // rather than the FollowUserItem itself.
                this.onClick.invoke((Object)((FollowUserItem)this.item).getId());
                return Unit.INSTANCE;
            }
            case 1: {
                this.onClick.invoke((Object)(MyCaseItem)this.item);
                return Unit.INSTANCE;
            }
            case 0: {
                this.onClick.invoke((Object)(String)this.item);
                return Unit.INSTANCE;
            }
        }
    }
}
