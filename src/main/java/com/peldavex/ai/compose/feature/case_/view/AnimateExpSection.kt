/*
 * Animates the experience value from its before figure to its after figure, and stretches the run
 * to fit the number of level steps.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.peldavex.ai.compose.feature.case.model.CaseLevelStep
import com.peldavex.ai.compose.feature.case.model.CaseReportData
import kotlinx.coroutines.delay

suspend fun animateExpSection(
    expAnim: Animatable<Float, AnimationVector1D>,
    data: CaseReportData,
    levels: List<CaseLevelStep>
) {
    // Snapping first makes each run start from expBefore, not from wherever the value was left.
    expAnim.snapTo(data.expBefore)
    delay(200)
    // Three levels give 2100 ms, while one level or none gives 900 ms.
    val duration = if (levels.size > 1) levels.size * 700 else 900
    expAnim.animateTo(data.expAfter, tween(durationMillis = duration))
}
