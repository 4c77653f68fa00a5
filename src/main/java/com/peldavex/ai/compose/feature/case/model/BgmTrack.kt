/*
 * A serializable background music track record whose path defaults to an empty string.
 */
package com.peldavex.ai.compose.feature.case.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins the encoded type name, so moving the class keeps the serialized name unchanged.
 */
@Serializable
@SerialName("com.peldavex.ai.compose.feature.case.model.BgmTrack")
data class BgmTrack(
    val id: Int,
    val title: String,
    val tag: String,
    val category: String,
    val durationText: String,
    val audioUrl: String,
    val path: String = "",
)
