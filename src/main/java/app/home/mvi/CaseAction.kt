package app.home.mvi

/**
 * 事项交互事件 / Intent。
 */
sealed interface CaseAction {

    /**
     * 加载事项详情数据。
     */
    data class LoadCase(val itemId: String) : CaseAction

    /**
     * 删除事项。
     */
    data class DeleteCase(val caseId: String) : CaseAction

    /** 修改事项 */
    data class ModifyCase(val caseId: String) : CaseAction
}
