/*
 * Lists, as one sealed hierarchy, every action the case-creation form can send: loading tags and
 * preset styles, saving a draft, cover, text, tag, style, BGM and privacy edits, AI generation
 * with undo, and draft-conflict replies. CaseCreateAction extends CaseEditIntent, and the three
 * types nested in CaseEditIntent also implement CaseCreateAction. So every CaseEditIntent value is
 * a CaseCreateAction, and one exhaustive when over CaseCreateAction must cover those three too.
 */
package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.compose.feature.case.model.CaseStyleMode

/**
 * 创建剧本 Action
 */
sealed interface CaseCreateAction : CaseEditIntent {
    data object LoadTagBoard : CaseCreateAction
    data object LoadPresetStyles : CaseCreateAction
    data object SaveDraft : CaseCreateAction

    // ---- 封面 ----
    /** 上报封面 URI */
    data class ChangeCover(val uri: String) : CaseCreateAction
    data object RemoveCover : CaseCreateAction

    // ---- 基础字段 ----
    data class ChangeCaseName(val value: String) : CaseCreateAction
    data class ChangeSynopsis(val value: String) : CaseCreateAction
    data class ChangeBaseInfo(val value: String) : CaseCreateAction
    data class ChangeStyle(val value: String) : CaseCreateAction

    // ---- Tag ----
    data class ToggleTag(val category: TagCategory, val tag: CaseTag) : CaseCreateAction
    data class RemoveCustomTag(val category: TagCategory, val tag: CaseTag) : CaseCreateAction
    /**
     * Carries only the typed name, so whoever handles it must build the CaseTag;
     * CaseTagBoard.addTag then skips it if that id already exists in the category.
     */
    data class AddCustomTag(val category: TagCategory, val name: String) : CaseCreateAction

    // ---- 风格 ----
    data class ChangeStyleMode(val mode: CaseStyleMode) : CaseCreateAction
    data class SelectPresetStyle(val content: String) : CaseCreateAction

    // ---- BGM ----
    data class ChangeBgm(val track: BgmTrack?) : CaseCreateAction

    // ---- 可见性 ----
    data class ChangePrivacy(val value: Int) : CaseCreateAction

    // ---- AI 生成 ----
    data class Generate(val target: GenerateTarget) : CaseCreateAction
    /** 回退到调用 AI 之前的文本 */
    data class UndoAiGenerate(val target: GenerateTarget) : CaseCreateAction

    // ---- 草稿冲突对话框 ----
    /** 用户选择覆盖或新建草稿后的回调 */
    data class ResolveDraftConflict(val overwrite: Boolean) : CaseCreateAction
    /** 用户关闭草稿冲突对话框 */
    data object DismissDraftConflict : CaseCreateAction

}

/**
 * 表单页（CreateCaseScreen）的意图：全部是 [CaseCreateAction]；这里另有表单页自己的几种。
 */
sealed interface CaseEditIntent {
    /** 选图器返回的封面：取第一项（空列表不变）。 */
    data class PickCover(val uris: List<android.net.Uri>) : CaseCreateAction
    /** 确认删除自定义标签（同 [CaseCreateAction.RemoveCustomTag]）。 */
    data class ConfirmTag(val category: TagCategory, val tag: CaseTag) : CaseCreateAction
    /** 添加标签弹窗提交（同 [CaseCreateAction.AddCustomTag]）。 */
    data class SubmitTag(val category: TagCategory, val name: String) : CaseCreateAction

    /**
     * Also exposes CaseCreateAction.LoadTagBoard under CaseEditIntent; the getter returns that
     * same singleton each time.
     */
    companion object {
        val LoadTagBoard: CaseCreateAction get() = CaseCreateAction.LoadTagBoard
    }
}
