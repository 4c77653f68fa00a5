/*
 * Holds one author search result, with works, fans, solve rate and representative works kept as
 * strings, not numbers.
 */
package com.peldavex.ai.compose.feature.search.model

data class AuthorItem(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val isGoldCreator: Boolean,
    val isMember: Boolean,
    val description: String,
    val isFollowed: Boolean,
    val worksCount: String,
    val fansCount: String,
    val solveRate: String,
    val representativeWorks: String,
)
