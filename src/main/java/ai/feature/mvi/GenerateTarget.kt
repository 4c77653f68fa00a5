package ai.feature.mvi

/**
 * AI 可改写的文本字段：案情简介、基础信息、写作风格。
 */
enum class GenerateTarget {
    INTRO,
    BASE_INFO,
    STYLE,
}
