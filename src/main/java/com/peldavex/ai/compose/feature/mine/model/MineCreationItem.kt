package com.peldavex.ai.compose.feature.mine.model

import androidx.compose.ui.graphics.Color

data class MineCreationItem(
    val id: String,
    val title: String,
    val tags: List<String>,
    val playCount: String = "",
    val solveRate: String = "",
    val rating: Int = 0,
    val coverUrl: String = "",
    val bgColor: Color = Color(0xFF1E1E1E),
    val aspectRatio: Float? = null,
    val status: CreationStatus = CreationStatus.NORMAL,
    val failureReason: String = "",
    val publishTime: String = "",
    val shareUrl: String = ""
) {
    /** The card's colour behind the cover (MineScreen reads it under this name). */
    val backgroundColor: Color get() = bgColor

    /** The line under a card that is not live: why the review failed. */
    val description: String get() = failureReason

    /**
     * No-argument constructor gives empty id, title and tags; all other fields keep their
     * defaults.
     */
    constructor() : this("", "", emptyList())
}
