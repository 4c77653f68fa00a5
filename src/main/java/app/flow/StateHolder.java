/*
 * Keeps a StateFlowImpl built from the value 0, and a second field derived from that same flow.
 */
package app.flow;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.flow.s1_2;

public final class StateHolder {
    
    public final StateFlowImpl _stateFlow = f_2.a(0);
    
    public final s1_2 stateFlow = f_2.d(_stateFlow);
}
