package ai.feature.mvi

/**
 * AI 生成参数
 */
data class AiGenerateParams(
    val name: String,
    val background: String,
    val type: String,
    val motive: String,
    val intro: String,
    val baseInfo: String,
)
