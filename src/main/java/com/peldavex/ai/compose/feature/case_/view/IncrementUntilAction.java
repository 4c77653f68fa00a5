/*
 * Callback that either reports the captured value plus one or, once that value has reached
 * maxValue, sets finishedState to true instead; exactly one of the two happens per call.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;

import functions.ActionCallback;
import functions.Function1;

import kotlin.Unit;

// 未达到 maxValue 时回调加一后的值，否则把 finishedState 置为 true。
public final class IncrementUntilAction implements ActionCallback {
    public final int value;
    public final Function1 onValueChange;
    public final int maxValue;
    public final MutableState finishedState;

    public IncrementUntilAction(int value, int maxValue, Function1 onValueChange, MutableState finishedState) {
        this.value = value;
        this.maxValue = maxValue;
        this.onValueChange = onValueChange;
        this.finishedState = finishedState;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // For example, value 4 with maxValue 5 sends 5, while value 5 or 6 sends nothing and sets
        // finishedState to true.
        if (this.value < this.maxValue) {
            this.onValueChange.invoke(Integer.valueOf(this.value + 1));
        } else {
            this.finishedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
