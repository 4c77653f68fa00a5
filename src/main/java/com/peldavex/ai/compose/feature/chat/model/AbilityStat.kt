package com.peldavex.ai.compose.feature.chat.model

/**
 * 角色能力属性
 */
data class AbilityStat(
    val name: String,
    val value: Int,
    val color: Long,
    val delta: Int
)
