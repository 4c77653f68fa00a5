package com.peldavex.ai.compose.core.ui.component.image

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.peldavex.ai.compose.core.ui.component.common.dashedInnerBorder

/** A rounded dashed outline of [width] on the edge ([dashedInnerBorder] with no inset). */
fun Modifier.dashedBorder(width: Dp, color: Color, cornerRadius: Dp): Modifier =
    dashedInnerBorder(0.dp, cornerRadius, color, width)
