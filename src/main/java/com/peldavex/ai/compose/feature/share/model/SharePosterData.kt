/*
 * Holds the text, image URLs, case id and invite code that a share poster displays.
 */
package com.peldavex.ai.compose.feature.share.model

/**
 * 分享海报展示数据
 */
data class SharePosterData(
    val title: String,
    val description: String,
    val authorName: String,
    val authorAvatarUrl: String,
    val coverUrl: String,
    val caseId: String,
    val inviteCode: String,
) {
    /**
     * These aliases always return the current author fields.
     */
    val userName: String get() = authorName
    val avatarUrl: String get() = authorAvatarUrl
}
