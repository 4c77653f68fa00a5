/*
 * Shows a share poster overlay with three layers: a full-screen dimmed backdrop, the poster canvas
 * pinned to the top, and the action bar pinned to the bottom. A single visible flag drives both
 * panels, and they animate in and out in step. Tapping the backdrop and closing from the actions
 * both call the same onClick.
 */
package com.peldavex.ai.compose.feature.share.view.component

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.peldavex.ai.compose.feature.share.model.SharePosterData
import kotlinx.coroutines.CoroutineScope

/**
 * The same imageState, qrState and graphicsLayer instances go to both the canvas and the action
 * bar, so both work on one shared set of poster state.
 */
class PosterVisibilityContent(
    @JvmField val context: Context,
    @JvmField val imageState: MutableState<Bitmap?>,
    @JvmField val qrState: MutableState<Bitmap?>,
    @JvmField val layoutState: MutableState<Size?>,
    @JvmField val graphicsLayer: GraphicsLayer,
    @JvmField val posterData: SharePosterData,
    @JvmField val onClick: () -> Unit,
    @JvmField val scope: CoroutineScope,
    @JvmField val visible: Boolean,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Box stacks its children in order, so the backdrop is drawn first, beneath both panels.
        // Its 0xCC alpha is 204 of 255, about 80% opaque black.
        Box(modifier = Modifier.fillMaxSize()) {
            // Dimmed backdrop; tapping it closes the poster without a ripple
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(Color(0xCC000000))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
            )
            // Both panels use 260 ms tweens, so fade and slide finish together. This top panel
            // starts a tenth of its height above its place, for example -80 px for an 800 px
            // panel.
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(260)) + slideInVertically(tween(260)) { -it / 10 },
                exit = fadeOut(tween(260)) + slideOutVertically(tween(260)) { -it / 10 },
                modifier = Modifier.align(Alignment.TopCenter)
            ) {
                SharePosterCanvas(
                    modifier = Modifier.fillMaxSize(),
                    posterData = posterData,
                    graphicsLayer = graphicsLayer,
                    imageState = imageState,
                    qrState = qrState,
                )
            }
            // This mirrors the top panel with a positive offset, so it slides from a tenth of its
            // height below its resting place.
            AnimatedVisibility(
                visible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(tween(260)) + slideInVertically(tween(260)) { it / 10 },
                exit = fadeOut(tween(260)) + slideOutVertically(tween(260)) { it / 10 }
            ) {
                // SharePosterActions receives the MutableState itself rather than its current
                // value, so it can both read and replace the layout size held there.
                SharePosterActions(
                    imageState = imageState,
                    context = context,
                    scope = scope,
                    graphicsLayer = graphicsLayer,
                    onClose = onClick,
                    onLayoutChanged = layoutState,
                    qrState = qrState,
                )
            }
        }
    }
}
