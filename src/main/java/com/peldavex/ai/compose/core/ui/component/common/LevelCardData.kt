/*
 * Level card contents, plus a formatter for the level line.
 */
package com.peldavex.ai.compose.core.ui.component.common

data class LevelCardData(
    /** 徽章图片资源 ID。 */
    val badgeResId: Int,
    /** 等级。 */
    val level: Int,
    /** 等级称号。 */
    val levelName: String,
    /** 数值列表。 */
    val stats: List<LevelStat>,
) {
    /**
     * Level 0 or below gives an empty string; level 5 gives "Lv.5" with a blank title, or "Gold
     * Lv.5" with the title "Gold".
     */
    fun formatLevel(): String {
        if (level <= 0) return ""
        val nameText = levelName.ifBlank { "" }
        return if (nameText.isBlank()) "Lv.$level" else "$nameText Lv.$level"
    }
}
