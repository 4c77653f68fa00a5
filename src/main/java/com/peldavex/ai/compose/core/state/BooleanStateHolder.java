/*
 * Exposes a read-only StateFlow that starts at true. The mutable flow behind it is not kept in any
 * field, so nothing here can change the value.
 */
package com.peldavex.ai.compose.core.state;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BooleanStateHolder {

    public final StateFlow<Boolean> enabled = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(Boolean.TRUE));
}
