/*
 * Builds the header column for the scaffold's collapsing slot and reports the toolbar progress
 * back to the caller through scrollState. The order is fixed: a top gap, the creator header, stats
 * and work count heading, separated by spacers sized from dimension resources.
 */
package com.peldavex.ai.compose.feature.creator.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.peldavex.ai.compose.feature.creator.model.CreatorInfo
import app.state2.UserAction
import dimens.dimenDp
import app.resources.DimenIds

@Composable
internal fun CreatorHeaderContent(
    progress: () -> Float,
    scrollState: MutableFloatState,
    topPadding: Dp,
    bottomPadding: Dp,
    creatorInfo: CreatorInfo,
    onIntent: (UserAction) -> Unit
) {
    // Publish the current collapse progress of the toolbar
    scrollState.floatValue = progress()
    Column(Modifier.fillMaxWidth()) {
        // The first gap covers both paddings, e.g. topPadding 24.dp and bottomPadding 56.dp give
        // an 80.dp spacer above the header.
        Spacer(Modifier.height(topPadding + bottomPadding))
        Spacer(Modifier.height(dimenDp(DimenIds.dp_12)))
        // Strict comparison: progress 0.41 gives true, exactly 0.4 gives false.
        val isExpanded = progress() > 0.4f
        // Keyed on onIntent, so CreatorHeader gets the same lambda until onIntent changes; its
        // action always sends UserAction.Block.
        val onHeaderAction = remember(onIntent) { { onIntent(UserAction.Block) } }
        CreatorHeader(creatorInfo, isExpanded, onHeaderAction)
        Spacer(Modifier.height(dimenDp(DimenIds.dp_16)))
        CreatorStats(creatorInfo)
        Spacer(Modifier.height(dimenDp(DimenIds.dp_20)))
        WorkCountHeader(creatorInfo.workCount)
    }
}
