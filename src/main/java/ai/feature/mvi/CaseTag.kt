package ai.feature.mvi

/**
 * 标签项
 */
data class CaseTag(
    val id: String,
    val name: String,
    val isUser: Boolean,
) {
    /** 标签文字（即 [name]）。 */
    val text: String get() = name
}
