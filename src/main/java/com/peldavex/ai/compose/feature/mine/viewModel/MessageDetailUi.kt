package com.peldavex.ai.compose.feature.mine.viewModel

/**
 * ==============================================
 * 🔹 UI 状态（MVI 核心：状态只有一处，不可变）
 * ==============================================
 */
data class MessageDetailUi(
    val title: String = "",
    val content: String = "",
    val imageUrl: String = "",
    val time: String = ""
)
