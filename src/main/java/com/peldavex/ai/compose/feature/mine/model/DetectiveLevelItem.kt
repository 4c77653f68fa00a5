/*
 * Holds one detective level entry: its number, labels, experience threshold, badge and status.
 */
package com.peldavex.ai.compose.feature.mine.model

data class DetectiveLevelItem(
    val level: Int,
    val name: String,
    val tierText: String,
    val requiredExp: Int,
    val badgeResId: Int,
    val status: LevelStatus,
)
