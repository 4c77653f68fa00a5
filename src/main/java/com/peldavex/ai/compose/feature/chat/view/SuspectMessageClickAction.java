/*
 * Click handler that, on every invoke, passes its stored suspect message to
 * InterrogateViewModel.toggleVoicePlay and returns Unit.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.chat.model.ChatMessage;
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 嫌疑人语音消息点击 action
 */
public final class SuspectMessageClickAction implements Function0
{
    public final InterrogateViewModel viewModel;
    public final ChatMessage.SuspectMessage message;

    public SuspectMessageClickAction(InterrogateViewModel viewModel, ChatMessage.SuspectMessage message) {
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The whole message object is passed, unlike the player click action, which passes only an
        // id.
        viewModel.toggleVoicePlay(message);
        return Unit.INSTANCE;
    }
}
