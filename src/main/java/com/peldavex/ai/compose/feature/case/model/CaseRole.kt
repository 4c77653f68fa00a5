package com.peldavex.ai.compose.feature.case.model

/**
 * Only id is required; the defaults show a new role as 新角色, 嫌疑人, with voice 未选择.
 */
data class CaseRole(
    val id: Long,
    val remoteId: String = "",
    val name: String = "",
    val identity: String = "",
    /** false=嫌疑人（默认），true=凶手。 */
    val isCulprit: Boolean = false,
    val avatarLocalUri: String? = null,
    val avatar: UploadedImage? = null,
    val intro: String = "",
    val speakStyle: String = "",
    val relations: String = "",
    val suspicion: String = "",
    /** 音色名，默认「未选择」。 */
    val voiceName: String = "未选择",
    val expanded: Boolean = false
) {
    /** 优先取已上传头像的首个地址，否则取非空白的本地 URI。 */
    val avatarName: String?
        get() = avatar?.nonBlankUrls?.firstOrNull()
            ?: avatarLocalUri?.takeIf { it.isNotBlank() }

    /** 名称为空白时显示「新角色」。 */
    val displayName: String
        get() = name.ifBlank { "新角色" }

    val roleLabel: String
        get() = if (isCulprit) "凶手" else "嫌疑人"

    // The role screen's names for these fields: the avatar shown ([avatarName]), the card's one-line summary
    // (the intro), relations, the suspicious points, the voice shown when none is chosen.
    val avatarUrl: String? get() = avatarName
    val avatarImage: UploadedImage? get() = avatar
    val summary: String get() = intro
    val relationships: String get() = relations
    val suspects: String get() = suspicion
    val defaultVoiceName: String get() = voiceName
}
