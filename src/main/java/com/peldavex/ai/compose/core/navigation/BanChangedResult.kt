/*
 * Result payload carrying a user's id and their new ban state.
 */
package com.peldavex.ai.compose.core.navigation

data class BanChangedResult(
    val userId: String,
    val isBanned: Boolean,
)
