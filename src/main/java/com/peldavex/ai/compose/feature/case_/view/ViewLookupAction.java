/*
 * Zero-argument action whose result depends on kind. It either packs its int with a view model
 * through ComposeColorUtils.packArgs, hands the int to a callback, or looks up a view by id inside
 * a list item holder. target is untyped and must match the kind.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.ComposeColorUtils;

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.list.ItemListAdapter;

public final class ViewLookupAction implements Function0<Object> {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Arguments arrive as target, value and kind. A target whose type does not fit the kind makes
     * invoke throw ClassCastException.
     */
    public ViewLookupAction(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    // kind 0: packs the value with the view model, 1: passes the value to a callback, else: finds a view by id
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object[] args = new Object[2];
                CaseViewModel viewModel = (CaseViewModel) this.target;
                args[0] = Integer.valueOf(this.value);
                args[1] = viewModel;
                // The packed array holds the value first and the view model second.
                return ComposeColorUtils.packArgs(args);
            case 1:
                ((Function1) this.target).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                // findViewById returns null when the item view has no descendant with this id.
                return ((ItemListAdapter.Holder) this.target).itemView.findViewById(this.value);
        }
    }

    /**
     * Shortcut for the packing case, which always fixes kind to 0.
     */
    public ViewLookupAction(int i, CaseViewModel caseViewModel) {
        this.kind = 0;
        this.value = i;
        this.target = caseViewModel;
    }
}
