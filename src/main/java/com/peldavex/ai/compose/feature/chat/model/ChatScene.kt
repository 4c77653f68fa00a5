package com.peldavex.ai.compose.feature.chat.model

/** 输入中提示所在的场景：单人问询（SINGLE）或案件现场（CASE）。 */
enum class ChatScene { SINGLE, CASE }
