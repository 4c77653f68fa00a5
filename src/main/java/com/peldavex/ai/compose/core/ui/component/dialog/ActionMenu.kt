/*
 * Draws a bottom action menu over a full-screen scrim. ActionMenu fades the whole layer with
 * visible and hands the scrim and items to MenuAnimatedContent, which builds each row with
 * ActionMenuItemRow. Tapping the scrim calls onDismiss, and tapping a row calls that item's
 * onClick; the fade and the slide both use 260 ms tweens.
 */
package com.peldavex.ai.compose.core.ui.component.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.compose.core.R

/**
 * Scrim background, also read by MenuAnimatedContent.
 */
internal val MenuScrimColor = Color(0xBF000000)

/**
 * Text color for rows with isDanger set; all other rows use white.
 */
private val DangerTextColor = Color(0xFFE5484D)

@Composable
internal fun ActionMenuItemRow(
    item: ActionMenuItem,
) {
    // Padding comes after clip and clickable, so the whole padded tile takes taps, and the row's
    // own clickable consumes them before the scrim's dismiss handler; indication is null, so taps
    // show no ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(0x0DFFFFFF))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = item.onClick,
            )
            .padding(dimensionResource(R.dimen.dp_16)),
        contentAlignment = Alignment.Center,
    ) {
        // The font size is read from a dimension resource and converted to sp with the current
        // density.
        Text(
            text = item.text,
            color = if (item.isDanger) DangerTextColor else Color.White,
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_16).toSp() },
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * 操作菜单：遮罩淡入淡出，菜单项自底部滑入滑出；点击遮罩触发 onDismiss。
 */
@Composable
fun ActionMenu(
    visible: Boolean,
    items: List<ActionMenuItem>,
    onDismiss: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = 260)),
        exit = fadeOut(animationSpec = tween(durationMillis = 260)),
    ) {
        // Content is an extension on AnimatedVisibilityScope declared inside MenuAnimatedContent,
        // so it needs both receivers; a new instance carries the latest arguments on each
        // recomposition.
        with(MenuAnimatedContent(visible, items, onDismiss)) { Content() }
    }
}
