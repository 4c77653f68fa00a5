/*
 * Holds every argument for the image library grid so that it can be drawn later. When invoke gets
 * the Composer, it passes the stored list, index, state flags, count and both callbacks to
 * LibraryGrid, then returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

public final class ImageLibraryListLambda implements Function2 {
    public final List items;
    public final int index;
    public final boolean active;
    /**
     * An Integer object, forwarded without unboxing, so a null here passes through this class
     * without failing.
     */
    public final Integer count;
    public final boolean multiSelect;
    public final boolean enabled;
    /**
     * The selection callback, forwarded untouched as the grid's seventh argument. The click
     * callback follows it, so the two must stay in this order.
     */
    public final Function1 onSelect;
    public final ActionCallback onClick;

    public ImageLibraryListLambda(List items, int index, boolean active, Integer count, boolean multiSelect, boolean enabled, Function1 function1, ActionCallback actionCallback, int flags) {
        this.items = items;
        this.index = index;
        this.active = active;
        this.count = count;
        this.multiSelect = multiSelect;
        this.enabled = enabled;
        this.onSelect = function1;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed flags are built from the constant 1, not from changedArg, so every call
        // passes the same flag value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order mirrors the constructor's, with the Composer and flags appended.
        // Reordering constructor parameters without changing this call would silently swap
        // same-typed values such as the three booleans.
        ImageLibrarySheetKt.LibraryGrid(this.items, this.index, this.active, this.count, this.multiSelect, this.enabled, this.onSelect, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
