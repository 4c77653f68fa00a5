/*
 * Renders EvidenceRewardDialogKt.EvidenceRewardDialog with a captured EvidenceReward, a flag and
 * two callbacks each time it is invoked, returning kotlin.f0_2.a.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.chat.model.EvidenceReward;

public final class EvidenceRewardLambda implements fj.p_2 {
    public final EvidenceReward actionDetail;
    public final fj.a_2 labeledValue;
    public final fj.a_2 onCancel;
    public final boolean selectedPrompt;

    /**
     * The parameter order (reward, flag, two callbacks) matches the argument order invoke uses.
     */
    public EvidenceRewardLambda(EvidenceReward actionDetail, boolean selectedPrompt, fj.a_2 labeledValue, fj.a_2 onCancel, int changed) {
        this.actionDetail = actionDetail;
        this.selectedPrompt = selectedPrompt;
        this.labeledValue = labeledValue;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The trailing h.a value is the fixed 1, and the change value only has to be a Number.
        EvidenceRewardDialogKt.EvidenceRewardDialog(this.actionDetail, this.selectedPrompt, this.labeledValue, this.onCancel, composer, androidx.compose.runtime.h.a(1));
        return kotlin.f0_2.a;
    }
}
