package com.peldavex.ai.compose.core.state;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.flow.s1_2;

public final class CounterStateDefaults {
    /**
     * Static, so one counter starting at 0 is shared by every user of this class.
     */
    public static final StateFlowImpl counter = f_2.a(0);

    public static final s1_2 counterFlow = f_2.d(counter);
}
