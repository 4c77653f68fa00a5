/*
 * Holds one static MutableStateFlow counter starting at 0, plus read-only StateFlow views of it.
 */
package com.peldavex.ai.compose.core.state;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CounterStateDefaults {
    public static final MutableStateFlow<Integer> counter = StateFlowKt.MutableStateFlow(0);

    public static final StateFlow<Integer> counterFlow = FlowKt.asStateFlow(counter);

    /**
     * count and counterFlow refer to the same object, so a change to counter shows in both.
     */
    public static final StateFlow<Integer> count = counterFlow;
}
