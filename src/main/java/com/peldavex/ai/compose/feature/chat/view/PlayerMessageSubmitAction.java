/*
 * Callback that asks the InvestigateViewModel to resend one specific player message, identified by
 * that message's id.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.chat.model.ChatMessage;
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel;
import functions.ActionCallback;
import kotlin.Unit;

public final class PlayerMessageSubmitAction implements ActionCallback {
    public final ChatMessage.PlayerMessage collectedEvidenceIds;
    public final InvestigateViewModel collectedIntelTopIds;

    public PlayerMessageSubmitAction(InvestigateViewModel investigateViewModel, ChatMessage.PlayerMessage playerMessage) {
        this.collectedIntelTopIds = investigateViewModel;
        this.collectedEvidenceIds = playerMessage;
    }

    @Override
    public final Object invoke() {
        // The id is read when the callback runs, not when it is built, so resendMessage receives
        // whatever getId returns at that moment for the captured message.
        String id = this.collectedEvidenceIds.getId();
        this.collectedIntelTopIds.resendMessage(id);
        return Unit.INSTANCE;
    }
}
