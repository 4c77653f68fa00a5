/*
 * Maps an index to the list element at that position and returns whatever the captured
 * DispatchLambda gives for that element.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.case_.viewmodel.DispatchLambda;

import java.util.List;

public final class IndexedItemLambda implements fj.l_2 {
    public final DispatchLambda labeledValue;
    public final List selectedPrompt;

    public IndexedItemLambda(DispatchLambda labeledValue, List selectedPrompt) {
        this.labeledValue = labeledValue;
        this.selectedPrompt = selectedPrompt;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, and an index outside the list makes List.get throw
        // IndexOutOfBoundsException.
        return this.labeledValue.invoke(this.selectedPrompt.get(((Number) obj).intValue()));
    }
}
