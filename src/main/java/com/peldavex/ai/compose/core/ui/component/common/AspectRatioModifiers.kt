package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Width over height = [ratio] (a non-positive ratio is left out), but never shorter than [minHeight]. */
fun Modifier.aspectRatioWithMinHeight(ratio: Float, minHeight: Dp): Modifier =
    (if (ratio > 0f) aspectRatio(ratio) else this).heightIn(min = minHeight)
