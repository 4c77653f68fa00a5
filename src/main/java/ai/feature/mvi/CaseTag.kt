package ai.feature.mvi

/**
 * 标签项
 */
data class CaseTag(
    val id: String,
    val name: String,
    val isUser: Boolean,
)
