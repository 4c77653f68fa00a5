package ai.feature.mvi

/**
 * 页面内容阶段：加载中、内容、出错。
 */
enum class CaseContentStatus {
    LOADING,
    CONTENT,
    ERROR,
}
