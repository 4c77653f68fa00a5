/*
 * Holds the display data for one case card. The second constructor maps the square page's names
 * onto the primary fields, copies categories into a new ArrayList and leaves coverResId and
 * aspectRatio null.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.ui.graphics.Color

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
) {
    /** 广场页 toCaseItem 的参数名：游玩人数、破案率、标签。 */
    constructor(
        rating: Int, bgColor: Color, id: String, title: String, difficultyLabel: String,
        players: String, successRate: String, coverUrl: String, categories: List<String>,
    ) : this(id, title, rating, difficultyLabel, players, successRate, ArrayList(categories), bgColor, coverUrl)

    /**
     * These aliases only read through, so players, successRate and categories always equal
     * playCount, solveCount and tags.
     */
    val players: String get() = playCount
    val successRate: String get() = solveCount
    val categories: List<String> get() = tags
}
