package com.peldavex.ai.compose.feature.chat.model

/**
 * 对话模型选项
 */
data class ChatModelOption(
    val id: String,
    val name: String,
    val desc: String,
    val pricePerRound: Int,
    val exclusive: Boolean,
    val memberFree: Boolean,
    val isDefault: Boolean
)
