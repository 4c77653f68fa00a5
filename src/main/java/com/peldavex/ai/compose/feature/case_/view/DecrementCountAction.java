/*
 * Callback that lowers a counter by one and then sets visibleState to false, doing both only while
 * the count it captured is above 1.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;

import functions.ActionCallback;
import functions.Function1;

import kotlin.Unit;

// 数值大于 1 时回调减一后的值，并把 visibleState 置为 false。
public final class DecrementCountAction implements ActionCallback {
    public final MutableState visibleState;
    public final int count;
    public final Function1 onCountChange;

    public DecrementCountAction(int count, MutableState visibleState, Function1 onCountChange) {
        this.count = count;
        this.onCountChange = onCountChange;
        this.visibleState = visibleState;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // count is fixed at construction, so repeated calls report the same number; for example,
        // count 3 sends 2 and then sets visibleState false, while count 1 or 0 does nothing.
        if (this.count > 1) {
            this.onCountChange.invoke(Integer.valueOf(this.count - 1));
            this.visibleState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
