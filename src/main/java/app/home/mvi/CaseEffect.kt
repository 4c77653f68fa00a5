package app.home.mvi

/**
 * 事项一次性副作用事件。
 */
sealed interface CaseEffect {

    /** 展示一条一次性 Toast 消息。 */
    data class CaseToast(val message: String) : CaseEffect

    /** 事项已删除。 */
    data object CaseDeleted : CaseEffect
}
