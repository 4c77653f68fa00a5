/*
 * Draws the scrim and the sliding item column for ActionMenu inside its fade scope. The scrim
 * fills the screen and calls onDismiss when tapped. The items sit at the bottom and slide in from
 * below by their own height when shown, and back out when hidden. The slide follows a remembered
 * transition state whose target tracks visible.
 */
package com.peldavex.ai.compose.core.ui.component.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class MenuAnimatedContent(
    private val visible: Boolean,
    private val items: List<ActionMenuItem>,
    private val onDismiss: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // indication is null, so a tap outside the menu shows no ripple and just dismisses.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MenuScrimColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss,
                ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The state starts at false and takes visible as its target on each recomposition, so
            // the first frame runs the enter slide instead of appearing in place. Returning it,
            // the full height, offsets the column by its own height.
            AnimatedVisibility(
                visibleState = remember { MutableTransitionState(false) }.apply { targetState = visible },
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(animationSpec = tween(durationMillis = 260)) { it },
                exit = slideOutVertically(animationSpec = tween(durationMillis = 260)) { it },
            ) {
                Column {
                    // Rows stack top to bottom in list order, with no gap between them.
                    items.forEach { item ->
                        ActionMenuItemRow(item = item)
                    }
                }
            }
        }
    }
}
