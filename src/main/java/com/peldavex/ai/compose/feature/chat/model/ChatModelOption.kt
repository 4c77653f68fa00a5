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
) {
    /** The names the model switch sheet reads for [exclusive], [memberFree] and [pricePerRound]. */
    val isExclusive: Boolean get() = exclusive
    val isMemberFree: Boolean get() = memberFree
    val coinCost: Int get() = pricePerRound
}
