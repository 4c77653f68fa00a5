package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Tags laid out left to right, wrapping onto at most [maxLines] lines, [spacing] apart. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagFlowRow(
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    spacing: Dp,
    content: @Composable () -> Unit,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        maxLines = maxLines,
    ) { content() }
}
