/*
 * Lays out the creator screen body: a cropped cover image filling the available space, a gradient
 * box as tall as it is wide, and a collapsing toolbar scaffold. The scaffold's first slot receives
 * the collapse progress as a function and hands it, with the paddings and intent callback, to
 * CreatorHeaderContent, which writes it into scrollState. The second slot passes the list state,
 * flags and callbacks through to ToolbarContent unchanged.
 */
package com.peldavex.ai.compose.feature.creator.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.ui.component.common.CollapsingToolbarScaffold
import com.peldavex.ai.compose.core.ui.component.common.ToolbarMode
import com.peldavex.ai.compose.feature.creator.model.CreatorInfo
import app.state2.UserAction
import liststate.ListScreenState

@Composable
internal fun CreatorBodyContent(
    creatorInfo: CreatorInfo,
    toolbarHeight: Float,
    scrollState: MutableFloatState,
    topPadding: Dp,
    bottomPadding: Dp,
    onIntent: (UserAction) -> Unit,
    scaffoldState: ListScreenState,
    onRetry: () -> Unit,
    tabs: List<*>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    hasMore: Boolean,
    onFollow: () -> Unit,
    onMore: () -> Unit
) {
    // Crop scales the cover to fill its bounds while keeping its aspect ratio and cuts off the
    // overflow; a null contentDescription leaves the image unlabelled for accessibility services.
    AsyncImage(
        model = creatorInfo.coverUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // Gradient overlay that fades the cover image into the page background
    Box(
        Modifier.fillMaxWidth().aspectRatio(1f).background(
            Brush.verticalGradient(listOf(Color(0x33800000), Color(0xCC150505), Color(0xFF121212)))
        )
    )
    // The arguments are positional, so their order must follow CollapsingToolbarScaffold's
    // parameter list exactly.
    CollapsingToolbarScaffold(
        Modifier.fillMaxSize(),
        Color.Transparent,
        false,
        ToolbarMode.Translate,
        toolbarHeight,
        { progress ->
            CreatorHeaderContent(progress, scrollState, topPadding, bottomPadding, creatorInfo, onIntent)
        },
        {
            ToolbarContent(scaffoldState, onRetry, tabs, isLoading, isRefreshing, hasMore, onFollow, onMore)
        }
    )
}
