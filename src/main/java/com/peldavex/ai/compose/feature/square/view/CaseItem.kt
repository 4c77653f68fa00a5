package com.peldavex.ai.compose.feature.square.view

import androidx.compose.ui.graphics.Color

/**
 * Counts are held as display strings; coverResId and aspectRatio default to null.
 */
data class CaseItem(
    val id: String,
    val title: String,
    val rating: Int,
    val difficultyLabel: String,
    val playCount: String,
    val solveCount: String,
    val tags: ArrayList<String>,
    val bgColor: Color,
    val coverUrl: String,
    val coverResId: Int? = null,
    val aspectRatio: Float? = null,
)
