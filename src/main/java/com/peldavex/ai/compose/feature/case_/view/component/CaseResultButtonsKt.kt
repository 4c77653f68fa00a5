/*
 * Shows a bottom bar with two equal-width tap targets side by side, and each one passes its tap to
 * the matching callback from the caller. The Row sets the background, the navigation-bar inset and
 * the spacing. Each Box child builds its own look from a fixed chain of clip, fill, inner border
 * and click handling. The buttons keep no state apart from a remembered interaction source, so the
 * caller decides what each tap does.
 */
package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.peldavex.ai.R
import com.peldavex.ai.compose.core.ui.component.common.dashedInnerBorder as innerAlphaWhiteBorder
import sizing.fontSizeResource

/**
 * buttonHeight can default to a dimension resource because default values of a composable's
 * parameters are evaluated in composable context.
 */
@Composable
fun CaseResultButtons(
    onReviewCaseClick: () -> Unit,
    onBackHomeClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(0xFF121212),
    buttonHeight: Dp = dimensionResource(R.dimen.dp_49)
) {
    // The background comes before navigationBarsPadding, so the fill reaches under the system
    // navigation bar while the buttons stay above it. Each child has weight(1f), so the width left
    // after the 16dp padding and the 16dp gap is split evenly. For example, a 360dp row with no
    // inset gives 360 − 32 − 16 = 296, which makes two 148dp buttons.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .navigationBarsPadding()
            .padding(dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16))
    ) {
        // 回溯案件 - 单层结构
        Box(
            modifier = Modifier
                .weight(1f)
                .height(buttonHeight)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(
                    Color(0xFF747474),
                    shape = RectangleShape
                )
                .innerAlphaWhiteBorder(
                    dimensionResource(R.dimen.dp_2),
                    dimensionResource(R.dimen.dp_12),
                    Color(0x593C3C3C),
                    dimensionResource(R.dimen.dp_1)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onReviewCaseClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // In the surrounding Box, the 12dp rounded clip comes before the RectangleShape
            // background, so the square fill gets rounded corners. Its clickable sets indication
            // to null, so a tap shows no visual feedback.
            Text(
                text = "回溯案件",
                color = Color(0xFF2C2C2C),
                fontSize = fontSizeResource(R.dimen.sp_16),
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.SemiBold
            )
        }
        
        // 返回首页 - 单层结构
        Box(
            modifier = Modifier
                .weight(1f)
                .height(buttonHeight)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFF9E7F5F),
                            Color(0xFFB79169)
                        )
                    ),
                    shape = RectangleShape
                )
                .innerAlphaWhiteBorder(
                    dimensionResource(R.dimen.dp_2),
                    dimensionResource(R.dimen.dp_12),
                    Color(0x593C200A),
                    dimensionResource(R.dimen.dp_1)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBackHomeClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // This button uses the same modifier order as the first one, but it fills with a
            // two-stop horizontal gradient and passes its own border colour.
            Text(
                text = "返回首页",
                color = Color(0xFF3C2F23),
                fontSize = fontSizeResource(R.dimen.sp_16),
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
