package com.peldavex.ai.compose.feature.chat.viewmodel;

import com.peldavex.ai.compose.feature.chat.model.CaseCloseProgress;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.s1_2;

/**
 * Each backing flow sits beside its read-only view. Writes go through the underscore fields.
 */
public final class CaseCloseStateHolder {
    public final StateFlowImpl _closing = kotlinx.coroutines.flow.f_2.a(Boolean.FALSE);
    public final s1_2 closing = kotlinx.coroutines.flow.f_2.d(_closing);
    public final StateFlowImpl _progress = kotlinx.coroutines.flow.f_2.a(new CaseCloseProgress(0, 0));
    public final s1_2 progress = kotlinx.coroutines.flow.f_2.d(_progress);

    /**
     * In this class closing only ever moves to true, and progress stays at CaseCloseProgress(0,
     * 0).
     */
    public final void closeCase() {
        Boolean value = Boolean.TRUE;
        StateFlowImpl stateFlowImpl = this._closing;
        stateFlowImpl.getClass();
        stateFlowImpl.l(null, value);
    }
}
