/*
 * Renders a home item's content by passing the item, three flags, the click callback and the
 * change and delete callbacks to HomeScreenKt.HomeItemContent, plus the composer and h.a(1).
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.home.model.HomeItem;
import fj.a_2;
import fj.l_2;
import fj.p_2;

public final class HomeItemLambda implements p_2 {
    public final HomeItem item;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final a_2 onClick;
    public final l_2 onItemChange;
    public final l_2 onDelete;

    public HomeItemLambda(HomeItem homeItem, boolean z, boolean z2, boolean z3, a_2 actionCallback, l_2 function1, l_2 function12, int i) {
        this.item = homeItem;
        this.isSelected = z;
        this.isEnabled = z2;
        this.isLoading = z3;
        this.onClick = actionCallback;
        this.onItemChange = function1;
        this.onDelete = function12;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // onItemChange and onDelete have the same type, as do the three flags, so swapping
        // positions here would compile but send them to the wrong parameters.
        HomeScreenKt.HomeItemContent(this.item, this.isSelected, this.isEnabled, this.isLoading, this.onClick, this.onItemChange, this.onDelete, composer2, androidx.compose.runtime.h.a(1));
        return kotlin.Unit.INSTANCE;
    }
}
