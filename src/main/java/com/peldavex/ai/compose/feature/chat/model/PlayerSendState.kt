package com.peldavex.ai.compose.feature.chat.model

/** 玩家消息的发送状态。 */
enum class PlayerSendState { SENT, FAILED, RETRYING }
