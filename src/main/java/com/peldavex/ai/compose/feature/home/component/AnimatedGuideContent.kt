/*
 * Returns, rather than composes, a full-screen overlay lambda with an AnimatedVisibilityScope
 * receiver: a translucent scrim that calls onDismiss on any tap, holding a bottom sheet whose
 * slide is driven by visible.
 */
package com.peldavex.ai.compose.feature.home.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.peldavex.ai.compose.feature.case_.view.CaseSheetContent

fun AnimatedGuideContent(
    onDismiss: () -> Unit,
    visible: Boolean,
    label: String,
    onShow: () -> Unit,
    onHide: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onDismiss
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The lambda { it } sets the start and end offset to the sheet's full height, so a 400 px
        // tall sheet starts 400 px down, just below the scrim's bottom edge, and leaves the same
        // way over 260 ms.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(
                animationSpec = tween(260)
            ) { it },
            exit = slideOutVertically(
                animationSpec = tween(260)
            ) { it },
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            // onDismiss is the same callback the scrim's tap handler uses; label, onShow and
            // onHide pass through unchanged.
            CaseSheetContent(onDismiss, label, onShow, onHide)
        }
    }
}
