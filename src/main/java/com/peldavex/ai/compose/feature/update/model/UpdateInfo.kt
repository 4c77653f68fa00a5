/*
 * Holds one offered update and builds its title, appending V and the version when one is shown.
 */
package com.peldavex.ai.compose.feature.update.model

data class UpdateInfo(
    val showVersion: String,
    val versionCode: Int,
    val tips: String,
    val url: String,
    val isForce: Boolean
) {
    val displayTitle: String
        get() = if (showVersion.isBlank()) "发现新版本" else "发现新版本 V$showVersion"
}
