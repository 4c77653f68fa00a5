/*
 * Labelled stat whose progress maps value into min..max: value 5, min 0, max 20 gives 0.25, and
 * max <= min gives 0.
 */
package com.peldavex.ai.compose.feature.case.model

import androidx.core.math.MathUtils

data class CaseReportStat(
    val label: String,
    val value: Int,
    val min: Int,
    val max: Int,
) {
    /** 0..1 */
    val progress: Float
        get() = if (max <= min) 0f else MathUtils.clamp(
            (value - min).toFloat() / (max - min).toFloat(),
            0f,
            1f,
        )
}
