package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.CaseAiContext
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.DraftNameConflict

/**
 * 案件角色编辑页 UI 状态
 */
data class CaseRoleUiState(
    val aiContext: CaseAiContext = CaseAiContext(),
    val roles: List<CaseRole> = emptyList(),
    val generateCount: Int = 3,
    val isGenerating: Boolean = false,
    /** 审核未通过时的原因 */
    val auditFailedReason: String? = null,
    /** 保存草稿时命中同名草稿的冲突信息 */
    val draftConflict: DraftNameConflict? = null,
) {
    /** The role screen's names: the AI batch size ([generateCount]) and the audit's reason as the reject notice. */
    val aiRoleCount: Int get() = generateCount
    val rejectReason: String? get() = auditFailedReason
}
