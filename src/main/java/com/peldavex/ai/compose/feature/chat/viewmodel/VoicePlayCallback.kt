/*
 * Handles the outcome of downloading a suspect message's voice clip, and writes results into the
 * view model's voice state only while that state still refers to this message.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import app.toast.ToastUtil
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.VoicePlayState
import com.peldavex.ai.util.DownloadUtils

/**
 * 语音资源下载回调：仅在仍是当前消息时处理；拿到本地文件路径则播放，否则提示或置为错误状态。
 */
class VoicePlayCallback(
    private val model: InterrogateViewModel,
    private val message: ChatMessage.SuspectMessage,
) : DownloadUtils.DownloadListener {
    override fun onFailure() {
        if (model.voiceStateMutable.value.messageId == message.id) {
            ToastUtil.show("语音加载失败")
            model.voiceStateMutable.value = InterrogateViewModel.VoicePlayUi(message.id, VoicePlayState.ERROR)
        }
    }

    override fun onSuccess(path: String?) {
        when {
            // A success that arrives after the user moved to another message, or after loading has
            // ended, is dropped; a null path marks the message ERROR without a toast.
            model.voiceStateMutable.value.messageId != message.id || model.voiceStateMutable.value.state != VoicePlayState.LOADING -> return
            path != null -> {
                model.playVoiceFile(message.id, path)
            }

            else -> model.voiceStateMutable.value = InterrogateViewModel.VoicePlayUi(message.id, VoicePlayState.ERROR)
        }
    }
}
