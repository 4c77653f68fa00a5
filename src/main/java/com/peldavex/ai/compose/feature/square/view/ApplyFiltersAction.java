/*
 * Click action that forwards the four current filter selections to a four-argument callback, in a
 * fixed order from first to fourth.
 */
package com.peldavex.ai.compose.feature.square.view;

import androidx.compose.runtime.l1_2;

import filter.SquareContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ApplyFiltersAction implements Function0 {
    public final Function4 onApply;
    public final l1_2 firstSelection;
    public final l1_2 secondSelection;
    public final l1_2 thirdSelection;
    public final l1_2 fourthSelection;

    public ApplyFiltersAction(Function4 onApply, l1_2 firstSelection, l1_2 secondSelection, l1_2 thirdSelection, l1_2 fourthSelection) {
        this.onApply = onApply;
        this.firstSelection = firstSelection;
        this.secondSelection = secondSelection;
        this.thirdSelection = thirdSelection;
        this.fourthSelection = fourthSelection;
    }

    @Override
    public final Object invoke() {
        this.onApply.invoke((SquareContract.FilterOption) this.firstSelection.getValue(), (SquareContract.FilterOption) this.secondSelection.getValue(), (SquareContract.FilterOption) this.thirdSelection.getValue(), (SquareContract.FilterOption) this.fourthSelection.getValue());
        return Unit.INSTANCE;
    }
}
