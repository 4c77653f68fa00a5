package com.peldavex.ai.compose.feature.chat.viewmodel;

import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo;
import com.peldavex.ai.compose.feature.chat.model.CaseCloseProgress;
import com.peldavex.ai.http.api.CasePlayEvidenceListApi;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Each backing flow sits beside its read-only view. Writes go through the underscore fields.
 */
public final class CaseCloseStateHolder {
    public final MutableStateFlow<Boolean> _closing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final StateFlow<Boolean> closing = FlowKt.asStateFlow(_closing);
    public final MutableStateFlow<CaseCloseProgress> _progress = StateFlowKt.MutableStateFlow(new CaseCloseProgress(0, 0, 0, 0, 0, 0, 0, 0, 0));
    public final StateFlow<CaseCloseProgress> progress = FlowKt.asStateFlow(_progress);

    /**
     * In this class closing only ever moves to true, and progress stays at CaseCloseProgress(0,
     * 0).
     */
    public final void closeCase() {
        Boolean value = Boolean.TRUE;
        this._closing.setValue(value);
    }

    /** The progress the investigate view model publishes. */
    public final MutableStateFlow<CaseCloseProgress> getClosingState() {
        return _progress;
    }

    /** An evidence tapped in the evidence tab goes into the close-case evidence, or out again when it is there. */
    public final void select(CasePlayEvidenceListApi.Item item, CloseCaseInfo info) {
        info.toggleEvidence(item.getId() == null ? "" : item.getId(), item.getName() == null ? "" : item.getName());
    }

    /** The close dialog's names for the two flows (CloseCaseDialogHost reads them). */
    public final StateFlow<Boolean> getIsCaseClosing() {
        return closing;
    }

    public final StateFlow<CaseCloseProgress> getCaseCloseProgress() {
        return progress;
    }

    /** Confirm or dismiss in the close dialog hides it. */
    public final void dismissDialog() {
        this._closing.setValue(Boolean.FALSE);
    }
}
