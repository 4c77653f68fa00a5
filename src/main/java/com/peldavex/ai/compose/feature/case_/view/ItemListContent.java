/*
 * Holds every argument of a RoleSetupScreenKt.DraggableRoleList call and replays it on invoke,
 * taking the Composer from the first argument and the changed mask from the stored changedFlags.
 * Each invoke therefore redraws the list with the same items, map, scroll state, spacing, five
 * callbacks and modifier.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.y1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.Function1;
import functions.Function2;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

// 可拖动角色列表的重组 lambda。
public final class ItemListContent implements Function2 {
    public final List items;
    public final float spacing;
    public final Function1 fifthCallback;
    public final Function1 thirdCallback;
    public final Function1 secondCallback;
    public final Function1 fourthCallback;
    public final Function1 firstCallback;
    public final Map itemMap;
    public final y1_2 scrollState;
    public final Modifier modifier;
    /**
     * Mask given at construction, from which invoke derives the mask for each replay instead of
     * using changedInt.
     */
    public final int changedFlags;

    public ItemListContent(List items, Map itemMap, y1_2 scrollState, float spacing,
                       Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback,
                       Function1 fourthCallback, Function1 fifthCallback, Modifier modifier, int changedFlags) {
        this.changedFlags = changedFlags;
        this.items = items;
        this.itemMap = itemMap;
        this.scrollState = scrollState;
        this.spacing = spacing;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.modifier = modifier;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedInt) {
        // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the mask; for example,
        // changedFlags 6 becomes 7 before the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The callbacks go in firstCallback to fifthCallback order, matching the constructor
        // parameters.
        RoleSetupScreenKt.DraggableRoleList(this.items, this.itemMap, this.scrollState, this.spacing, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.modifier, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
