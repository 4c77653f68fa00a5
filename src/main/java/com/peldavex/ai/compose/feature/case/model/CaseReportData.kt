/*
 * Immutable value carrying one case result report: outcome, names, title parts, experience
 * figures, level steps, stats and text lists.
 */
package com.peldavex.ai.compose.feature.case.model

data class CaseReportData(
    val success: Boolean,
    val suspectName: String,
    val murdererName: String,
    val subtitle: String,
    val titleContent: String,
    val titleRed: String,
    val expBefore: Int,
    val expAfter: Int,
    val expGain: Int,
    val levels: List<CaseLevelStep>,
    val stats: List<CaseReportStat>,
    val truthText: String,
    val analysisText: String,
    val clues: List<String>,
    val causalities: List<String>,
    val tips: List<String>
) {
    /**
     * True only if all lists are empty, the title content, truth and analysis texts are blank and
     * all three experience numbers are zero; success, names, subtitle and titleRed are not
     * checked.
     */
    val isEmpty: Boolean
        get() = stats.isEmpty() && titleContent.isBlank() && truthText.isBlank() &&
            analysisText.isBlank() && clues.isEmpty() && causalities.isEmpty() &&
            tips.isEmpty() && levels.isEmpty() && expBefore == 0 && expAfter == 0 && expGain == 0
}
