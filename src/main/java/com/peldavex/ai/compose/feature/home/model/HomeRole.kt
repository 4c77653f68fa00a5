/*
 * Immutable role record that a home item carries in its roles list.
 */
package com.peldavex.ai.compose.feature.home.model

data class HomeRole(
    val id: String,
    val name: String,
    val intro: String,
    val avatarUrl: String,
    val roleTag: String,
)
