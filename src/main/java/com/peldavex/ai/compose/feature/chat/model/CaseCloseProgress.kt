/*
 * Holds counts and limits for closing a case and derives closability, clamped progress fractions
 * and a role summary string from them.
 */
package com.peldavex.ai.compose.feature.chat.model

/**
 * 案件结案进度信息
 */
data class CaseCloseProgress(
    val plotRound: Int,
    val maxPlotRound: Int,
    val interrogationCount: Int,
    val maxInterrogationCount: Int,
    val maxRoleRound: Int,
    val roleCount: Int,
    val minPlotRound: Int,
    val minInterrogationCount: Int,
    val closeCostCoin: Int
) {
    /**
     * Both minimums must be met: Default (3 of 5 rounds, 7 of 10 interrogations) is not closeable,
     * while Unlocked (12 and 50) is.
     */
    val isCloseable: Boolean
        get() = plotRound >= minPlotRound && interrogationCount >= minInterrogationCount

    /**
     * A zero max yields 0 instead of dividing by zero; 3/50 gives 0.06, and counts above the max
     * clamp to 1.
     */
    val plotProgress: Float
        get() = if (maxPlotRound > 0) (plotRound.toFloat() / maxPlotRound).coerceIn(0f, 1f) else 0f

    val interrogationProgress: Float
        get() = if (maxInterrogationCount > 0) (interrogationCount.toFloat() / maxInterrogationCount).coerceIn(0f, 1f) else 0f

    /**
     * Empty unless both values are positive; 4 and 3 give "(4轮*3人)".
     */
    val roleSummary: String
        get() = if (maxRoleRound > 0 && roleCount > 0) "(${maxRoleRound}轮*${roleCount}人)" else ""

    companion object {
        val Default = CaseCloseProgress(
            plotRound = 3,
            maxPlotRound = 50,
            interrogationCount = 7,
            maxInterrogationCount = 1300,
            maxRoleRound = 0,
            roleCount = 0,
            minPlotRound = 5,
            minInterrogationCount = 10,
            closeCostCoin = 5
        )
        val Unlocked = CaseCloseProgress(
            plotRound = 12,
            maxPlotRound = 50,
            interrogationCount = 50,
            maxInterrogationCount = 1300,
            maxRoleRound = 0,
            roleCount = 0,
            minPlotRound = 5,
            minInterrogationCount = 10,
            closeCostCoin = 5
        )
    }
}
