package ai.feature.mvi

/**
 * 创建剧本一次性副作用
 */
sealed interface CaseCreateEffect {
    /** 显示 Toast 提示 */
    data class ShowToast(val message: String) : CaseCreateEffect
}
