/*
 * Immutable home-feed entry with author details, media URLs and a list of roles; tags default to
 * empty.
 */
package com.peldavex.ai.compose.feature.home.model

data class HomeItem(
    val id: String,
    val title: String,
    val author: String,
    val authorId: String,
    val authorAvatar: String,
    val description: String,
    val backgroundUrl: String,
    val videoUrl: String,
    val musicUrl: String,
    val roles: List<HomeRole>,
    val showBaseInfo: String,
    /** 条目的标签（首页底部一行显示）。 */
    val tags: List<String> = emptyList(),
) {
    /**
     * These three getters only alias backgroundUrl, author and description, so each always matches
     * its source field.
     */
    val coverUrl: String get() = backgroundUrl
    val authorName: String get() = author
    val intro: String get() = description
}
