/*
 * Draws a full-screen dark placeholder for when teen mode blocks a feature. It shows a centered
 * icon, a notice line and a tappable button, and passes the button tap to the caller's
 * onCloseTeenModeClick. The screen keeps no state of its own apart from a remembered interaction
 * source for the button. What closing teen mode actually does is left to the caller.
 */
package com.peldavex.ai.compose.feature.teen.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import resources.R

import scaling.adaptiveDp
import scaling.adaptiveSp
import sizing.fontSizeResource

@Composable
fun TeenModeScreen(modifier: Modifier = Modifier, onCloseTeenModeClick: () -> Unit) {
    // The background is set before the status and navigation bar padding, so the dark fill reaches
    // under the system bars while the content stays inset; contentAlignment then centers the
    // column in the remaining area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // The fixed adaptive width bounds the column, so the centered notice text wraps inside it
        // and the button below, which fills the width, ends up exactly as wide.
        Column(
            modifier = Modifier.width(adaptiveDp(192)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of applying the default
            // content tint, and the null contentDescription marks the image as decorative for
            // accessibility services.
            Icon(
                painter = painterResource(R.drawable.teen_mode_on_img),
                contentDescription = null,
                modifier = Modifier.size(adaptiveDp(144)),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
            Text(
                "正处于青少年模式，无法使用该功能",
                color = Color(0xFF9D9BA0),
                fontSize = fontSizeResource(R.dimen.sp_12),
                textAlign = TextAlign.Center,
                lineHeight = adaptiveSp(18),
            )
            Spacer(Modifier.height(adaptiveDp(23)))
            // Clip comes before background so the fill takes the rounded shape; indication = null
            // with a remembered interaction source means a tap runs onCloseTeenModeClick without a
            // ripple or any other press feedback.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_36))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(Color(0xFF1E1E1E))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCloseTeenModeClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The label has no TextAlign because the surrounding Box already centers it, and a
                // single short line needs no wrapping alignment.
                Text(
                    "关闭青少年模式",
                    color = Color(0xFF8B8783),
                    fontSize = fontSizeResource(R.dimen.sp_12),
                    fontWeight = FontWeight.Medium,
                    lineHeight = adaptiveSp(20),
                )
            }
        }
    }
}
