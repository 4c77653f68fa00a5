/*
 * Holds the case draft being edited: its name, an image or video cover, tags grouped by category,
 * text fields, privacy and background music. toAiContext turns the draft into the context sent to
 * the AI.
 */
package com.peldavex.ai.compose.feature.case.model

import ai.feature.mvi.CaseTag
import ai.feature.mvi.TagCategory

data class CaseDraftInfo(
    val caseName: String = "",
    val coverLocalUri: String? = null,
    val cover: UploadedImage? = null,        // 上传后的封面图（image 模式）
    val coverKind: CaseCoverKind = CaseCoverKind.IMAGE,
    val coverVideo: UploadedVideo? = null,   // 上传后的视频封面
    val tags: Map<TagCategory, List<CaseTag>> = emptyMap(),
    val synopsis: String = "",
    val baseInfo: String = "",
    val style: String = "",
    val privacy: Int = 0,
    val bgm: BgmTrack? = null,
) {
    /**
     * A category with no entry gives an empty list, so toAiContext joins it to an empty field
     * instead of failing.
     */
    fun getTagsForCategory(category: TagCategory): List<CaseTag> =
        tags[category] ?: emptyList()

    /**
     * 映射到 AI 上下文。
     * 标签聚合成逗号分隔字符串，背景取 BACKGROUND 类标签，标题取去除首尾空白后的案件名（可能为空）。
     */
    fun toAiContext(): CaseAiContext = CaseAiContext(
        name = caseName.trim(),
        background = getTagsForCategory(TagCategory.BACKGROUND).joinToString(",") { it.text },
        type = getTagsForCategory(TagCategory.TYPE).joinToString(",") { it.text },
        motive = getTagsForCategory(TagCategory.MOTIVE).joinToString(",") { it.text },
        intro = synopsis,
        baseInfo = baseInfo,
    )
}
