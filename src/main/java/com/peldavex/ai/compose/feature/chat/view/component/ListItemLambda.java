/*
 * Handles a Number argument in one of two ways, picked by labeledValue. Kinds 0 and 1 look up a
 * list element and return null; any other kind scales the number down and hands it to a captured
 * callback.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import java.util.List;

public final class ListItemLambda implements fj.l_2 {
    public final int labeledValue;
    public final Object selectedPrompt;

    public ListItemLambda(Object selectedPrompt, int labeledValue) {
        this.labeledValue = labeledValue;
        this.selectedPrompt = selectedPrompt;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.labeledValue) {
            case 0:
                ((Number) obj).intValue();
                ((List) this.selectedPrompt).get(((Number) obj).intValue());
                return null;
            case 1:
                ((Number) obj).intValue();
                ((List) this.selectedPrompt).get(((Number) obj).intValue());
                return null;
            default:
                // Integer division drops the remainder, so 2,500,000,000 becomes 2500 and 999,999
                // becomes 0. In this branch selectedPrompt must be an fj.l_2.
                return ((fj.l_2) this.selectedPrompt).invoke(Long.valueOf(((Number) obj).longValue() / 1000000));
        }
    }
}
