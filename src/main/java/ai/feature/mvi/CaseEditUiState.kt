/*
 * Immutable state for the case creation form: each change returns a new value through copy(), so
 * holders replace the whole state rather than mutating it. The fields feed two outputs.
 * canSubmit() needs a non-blank name, a cover image (plus a video when the kind is VIDEO), at
 * least one tag in every TagCategory entry, non-blank synopsis, base info and style, and a bgm.
 * toDraftInfo() trims only the case name. updateField routes AI-written text by GenerateTarget.
 * loadedTagBoard exposes the board only after it has loaded successfully.
 */
package ai.feature.mvi

import app.state3.Resource
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseStyleMode
import com.peldavex.ai.compose.feature.case.model.DraftNameConflict
import com.peldavex.ai.compose.feature.case.model.PresetWriteStyle
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case.model.UploadedVideo

// ── 创作流程 UI 状态（标签选择、封面、AI 改写撤销、提交校验）──
data class CaseEditUiState(
    val tagBoard: Resource<CaseTagBoard> = Resource.Loading,
    /** 卷名（转为草稿信息时 trim）。 */
    val caseName: String = "",
    /** 封面的本地 URI。 */
    val coverLocalUri: String? = null,
    val cover: UploadedImage? = null,
    /** 封面类型：图片（[cover]）或视频（[coverVideo]）。 */
    val coverKind: CaseCoverKind = CaseCoverKind.IMAGE,
    val coverVideo: UploadedVideo? = null,
    /** 封面是否正在上传。 */
    val isCoverUploading: Boolean = false,
    /** 按 [TagCategory] 分组的已选标签。 */
    val selectedTags: Map<TagCategory, List<CaseTag>> = emptyMap(),
    val synopsis: String = "",
    val baseInfo: String = "",
    val style: String = "",
    /** 风格输入方式（预设/自定义）。 */
    val styleMode: CaseStyleMode = CaseStyleMode.PRESET,
    /** 预设风格列表。 */
    val presetStyles: List<PresetWriteStyle> = emptyList(),
    val bgm: BgmTrack? = null,
    val privacy: Int = 1,
    /** 每个可 AI 改写字段的一步撤销备份。 */
    val aiUndo: Map<GenerateTarget, String> = emptyMap(),
    // 提交审核失败的原因。
    val auditFailedReason: String? = null,
    // 同名草稿冲突信息。
    val draftConflict: DraftNameConflict? = null,
) {
    /** The uploaded cover image ([cover]), as the creation flow names it. */
    val coverImage: UploadedImage? get() = cover

    /** 全量必填校验：卷名、封面、每组至少 1 个标签、简介/基础信息/风格、音乐均满足。 */
    fun canSubmit(): Boolean =
        caseName.isNotBlank() &&
            // 封面：[cover] 必须存在；视频封面还需要 [coverVideo]。
            cover != null &&
            (coverKind != CaseCoverKind.VIDEO || coverVideo != null) &&
            TagCategory.entries.all { tagsFor(it).isNotEmpty() } &&
            synopsis.isNotBlank() &&
            baseInfo.isNotBlank() &&
            style.isNotBlank() &&
            bgm != null

    /**
     * A category missing from selectedTags yields an empty list, so canSubmit treats it as
     * unfilled instead of failing on a null.
     */
    fun tagsFor(category: TagCategory): List<CaseTag> = selectedTags[category] ?: emptyList()

    /**
     * Map plus replaces or adds the list for this category only. An empty list is stored as given:
     * passing emptyList() keeps the key present, but canSubmit still fails for that category.
     */
    fun withCategoryTags(category: TagCategory, list: List<CaseTag>): CaseEditUiState =
        copy(selectedTags = selectedTags + (category to list))

    /** 把 value 写入 [target] 对应的文本字段。 */
    fun updateField(target: GenerateTarget, value: String): CaseEditUiState = when (target) {
        // The when has no else branch, so a new GenerateTarget value must get its own branch here.
        // Each branch only overwrites its text field and never touches aiUndo.
        GenerateTarget.INTRO -> copy(synopsis = value)
        GenerateTarget.BASE_INFO -> copy(baseInfo = value)
        GenerateTarget.STYLE -> copy(style = value)
    }

    /** 标签面板已加载成功时返回其数据，否则为 null。 */
    val loadedTagBoard: CaseTagBoard? get() = (tagBoard as? Resource.Success)?.data

    /** 当前已填内容的草稿信息（卷名 trim 后）。 */
    fun toDraftInfo(): CaseDraftInfo = CaseDraftInfo(
        caseName = caseName.trim(),
        coverLocalUri = coverLocalUri,
        cover = cover,
        coverKind = coverKind,
        coverVideo = coverVideo,
        tags = selectedTags,
        synopsis = synopsis,
        baseInfo = baseInfo,
        style = style,
        privacy = privacy,
        bgm = bgm,
    )
}
