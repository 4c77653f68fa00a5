/*
 * Holds one message of a given MessageType as an immutable data class, with equality and copy
 * covering every field.
 */
package com.peldavex.ai.compose.feature.mine.model

/**
 * Only id, type, content, time and isUnread must be passed; every other field defaults to an empty
 * string, empty list, zero or NoticeAction.NONE.
 */
data class MessageItem(
    val id: String,
    val type: MessageType,
    val title: String = "",
    val content: String,
    val time: String,
    val isUnread: Boolean,
    val avatarUrl: String = "",
    val noticeTag: String = "",
    val noticeTagIconType: String = "",
    val caseTitle: String = "",
    val extraReward: String = "",
    val reviewStatus: String = "",
    val actionText: String = "",
    val noticeAction: NoticeAction = NoticeAction.NONE,
    val reportId: String = "",
    val caseStoryId: String = "",
    val userAvatarUrl: String = "",
    val userName: String = "",
    val interactionType: String = "",
    val quoteContent: String = "",
    val caseTags: List<String> = emptyList(),
    val caseRating: Int = 0,
    val caseCoverUrl: String = "",
    val image: String = ""
)
