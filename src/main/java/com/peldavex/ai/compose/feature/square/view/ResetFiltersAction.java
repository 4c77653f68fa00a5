/*
 * Click action that sets all four filter selections back to SquareContract.DEFAULT_OPTION and then
 * calls the reset callback.
 */
package com.peldavex.ai.compose.feature.square.view;

import androidx.compose.runtime.l1_2;

import filter.SquareContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 重置筛选
 */
public final class ResetFiltersAction implements Function0 {
    public final Function0 onReset;
    public final l1_2 firstSelection;
    public final l1_2 secondSelection;
    public final l1_2 thirdSelection;
    public final l1_2 fourthSelection;

    public ResetFiltersAction(Function0 onReset, l1_2 firstSelection, l1_2 secondSelection, l1_2 thirdSelection, l1_2 fourthSelection) {
        this.onReset = onReset;
        this.firstSelection = firstSelection;
        this.secondSelection = secondSelection;
        this.thirdSelection = thirdSelection;
        this.fourthSelection = fourthSelection;
    }

    @Override
    public final Object invoke() {
        // The same DEFAULT_OPTION instance goes into every holder, so after a reset all four
        // selections refer to one shared object.
        SquareContract.FilterOption defaultOption = SquareContract.DEFAULT_OPTION;
        this.firstSelection.setValue(defaultOption);
        this.secondSelection.setValue(defaultOption);
        this.thirdSelection.setValue(defaultOption);
        this.fourthSelection.setValue(defaultOption);
        // Runs only after all four holders are set, so any code in onReset that reads the
        // selections already sees the defaults.
        this.onReset.invoke();
        return Unit.INSTANCE;
    }
}
