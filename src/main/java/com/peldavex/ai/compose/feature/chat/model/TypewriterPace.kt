package com.peldavex.ai.compose.feature.chat.model

/** 打字机节奏：STEADY 每次一字，CATCH_UP 积压多时加快。 */
enum class TypewriterPace { STEADY, CATCH_UP }
