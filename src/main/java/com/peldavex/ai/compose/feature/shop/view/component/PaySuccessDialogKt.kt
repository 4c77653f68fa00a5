/*
 * Holds shared colors and gradient brushes plus a payment-result dialog. PaySuccessDialog shows a
 * white rounded card inside a Compose Dialog. The card fades and scales in once after first
 * composition and shows a circular badge with a check icon above the subtitle. Back press, a click
 * outside or a click on the card all call onDismiss. The dialog stays up as long as the caller
 * keeps composing it.
 */
package com.peldavex.ai.compose.feature.shop.view.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * 充值/购买结果弹窗
 */
val scrimColor = Color(0x80000000)

val titleColor = Color(0xFF1B1B1B)

val goldGradient = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFFBA8555),
        Color(0xFFE6BE8A),
        Color(0xFFBA8555),
    ),
)

val goldGradientNullable = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFFBA8555),
        Color(0xFFE6BE8A),
        Color(0xFFBA8555),
    ),
)

/**
 * 圆角白底弹窗 — 入场动画 + 成功图标 + 副标题，点击卡片关闭
 */
@Composable
fun PaySuccessDialog(
    isPaid: Boolean,
    subtitle: String,
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the card span the window width, less its 16dp
    // horizontal padding, instead of the platform's narrower default width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // entered starts false and is set by a one-shot effect keyed on Unit, so the animation
        // targets change once after first composition. The card animates from scale 0.85 and alpha
        // 0 to 1.
        var entered by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            entered = true
        }

        val enterScale by animateFloatAsState(targetValue = if (entered) 1f else 0.85f)
        val enterAlpha by animateFloatAsState(targetValue = if (entered) 1f else 0f)

        // Modifier order matters here. The outer 16dp padding lies outside the card. clip comes
        // before background and clickable, so both follow the rounded shape. The final 24dp
        // padding is inside the click area, so the whole card dismisses.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .graphicsLayer {
                    // Alpha and scale are set in graphicsLayer, so they change at draw time and
                    // everything inside the layer scales with the card.
                    this.alpha = enterAlpha
                    this.scaleX = enterScale
                    this.scaleY = enterScale
                }
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .clickable(onClick = onDismiss)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(88.dp)
                    .clip(CircleShape)
                    .background(if (isPaid) goldGradient else goldGradientNullable),
            ) {
                // With a null contentDescription, accessibility services skip the icon and rely on
                // the subtitle text.
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(44.dp),
                )
            }

            Text(
                text = subtitle,
                fontSize = 14.sp,
                color = titleColor,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
