/*
 * An immutable bundle of case text fields, each defaulting to an empty string.
 */
package com.peldavex.ai.compose.feature.case.model

data class CaseAiContext(
    val name: String = "",
    val background: String = "",
    val type: String = "",
    val motive: String = "",
    val intro: String = "",
    val baseInfo: String = "",
) {
    /**
     * Names made only of whitespace count as absent.
     */
    val hasName: Boolean
        get() = name.isNotBlank()
}
