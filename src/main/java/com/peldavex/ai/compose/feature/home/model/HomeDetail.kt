/*
 * Immutable detail of one home entry: author, media URLs, roles and tags. Difficulty, completion
 * rate and player count are held as display strings.
 */
package com.peldavex.ai.compose.feature.home.model

data class HomeDetail(
    val id: String,
    val title: String,
    val author: String,
    val authorId: String,
    val authorAvatarUrl: String,
    val description: String,
    val backgroundUrl: String,
    val videoUrl: String,
    val roles: List<HomeRole>,
    val tags: List<String>,
    val difficulty: String,
    val completionRate: String,
    val playerCount: String,
    val musicUrl: String,
    val isMine: Boolean,
    val showBaseInfo: String,
)
