package com.peldavex.ai.compose.feature.square.view

import androidx.compose.ui.graphics.Color
import com.peldavex.ai.http.api.CaseStoryListApi

/**
 * Maps a case list record into the card model, as SquareScreen's toCaseItem does: a blank title
 * becomes 未命名案件, difficulty + 3 the star rating (0..5), blank tags are dropped.
 */
fun CaseStoryListApi.Data.toCaseModel(): CaseItem {
    val rawTitle = title ?: ""
    val level = difficulty ?: 0
    return CaseItem(
        id = id ?: "",
        title = if (rawTitle.isBlank()) "未命名案件" else rawTitle,
        rating = (level + 3).coerceIn(0, 5),
        difficultyLabel = when (level) {
            1 -> "困难"
            2 -> "硬核"
            else -> "普通"
        },
        playCount = play_num ?: "",
        solveCount = successes_num ?: "",
        tags = ArrayList((category_names ?: emptyList()).filter { !it.isBlank() }),
        bgColor = Color(0xFF000000),
        coverUrl = cover_img ?: "",
    )
}
