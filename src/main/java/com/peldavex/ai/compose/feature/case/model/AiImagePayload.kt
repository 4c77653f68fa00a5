/*
 * Holds the two string constants that name image payload kinds: role and map.
 */
package com.peldavex.ai.compose.feature.case.model

object AiImagePayload {
    const val TYPE_ROLE = "role"
    const val TYPE_MAP = "map"
}
