/*
 * Click handler bound to one view model and one player message; each invoke passes that message's
 * id to InterrogateViewModel.retryPlayerMessage and returns Unit.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.chat.model.ChatMessage;
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 玩家消息点击 action
 */
public final class PlayerMessageClickAction implements Function0
{
    public final InterrogateViewModel viewModel;
    public final ChatMessage.PlayerMessage message;

    public PlayerMessageClickAction(InterrogateViewModel viewModel, ChatMessage.PlayerMessage message) {
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The id is read from the held message on every invoke, so repeated clicks retry the same
        // message id.
        String messageId = message.getId();
        viewModel.retryPlayerMessage(messageId);
        return Unit.INSTANCE;
    }
}
