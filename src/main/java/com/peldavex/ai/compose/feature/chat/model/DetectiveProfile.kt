package com.peldavex.ai.compose.feature.chat.model

/** 侦探角色信息 */
data class DetectiveProfile(
    val name: String,
    val gender: String,
    val rank: String,
    val style: String,
    val intro: String,
    val avatarModel: Any
) {
    /** The image the settings screen shows (Coil model). */
    val avatar: Any get() = avatarModel
}
