/*
 * Holds a detective profile's text and three avatar sources: an image model, a base URL and a
 * resource id.
 */
package com.peldavex.ai.compose.feature.case.model

data class DetectiveIdentity(
    val id: String,
    val name: String,
    val gender: String,
    val rank: String,
    val style: String,
    val intro: String,
    val avatarModel: Any?,
    val avatarBaseUrl: String,
    val avatarResourceId: String,
    val isCustom: Boolean
)
