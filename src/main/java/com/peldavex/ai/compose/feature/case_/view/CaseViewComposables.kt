/*
 * Draws a fixed bottom action bar holding two buttons side by side: a bordered "save draft" button
 * and a gradient "next step" button. The caller owns both enabled flags and both click callbacks,
 * and the bar keeps no state beyond one remembered interaction source per button. The weights 1f
 * and 2f split the width left after padding and the 10dp gap in a 1:2 ratio. For example, on a
 * 360dp wide screen, 360 − 32 padding − 10 gap leaves 318dp, giving about 106dp and 212dp. Each
 * button sits in a Box, and ToggleIndicator is drawn over it with the inverse of that button's
 * flag.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import resources.R

// ----------------------------------------------------------------------------
// 保存草稿按钮 + 下一步按钮
// ----------------------------------------------------------------------------

/**
 * 底部操作栏
 *
 * 包含：
 * - 细边框
 * - "保存草稿"按钮（深色背景 + 金色描边 + 自定义保存图标 + 金色文字）
 * - "下一步：角色设定"按钮（金色渐变 + 右箭头）
 */
@Composable
fun SaveDraftAndNextBar(
    saveEnabled: Boolean,
    nextEnabled: Boolean,
    onSaveDraftClick: () -> Unit,
    onNextStepClick: () -> Unit,
    modifier: Modifier = Modifier,
    nextLabel: String = "下一步：角色设定",
) {
    // 底部操作栏：边框 + 保存草稿 + 下一步
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFF121212),
                shape = RectangleShape
            )
            .border(
                width = dimensionResource(R.dimen.dp_0_5),
                color = Color.White.copy(alpha = 0.05f),
                shape = RectangleShape
            )
            .navigationBarsPadding()
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_16)
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 保存草稿按钮
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // The clickable passes null indication, so taps show no ripple. When saveEnabled is
            // false the click is ignored, and the row's own colours stay the same, so only the
            // overlaid ToggleIndicator changes. Background and border take the same 12dp rounded
            // shape so the gold outline follows the filled corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .background(
                        color = Color(0xFF1B1B1E),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                    )
                    .border(
                        width = dimensionResource(R.dimen.dp_1),
                        color = Color(0xFFC59A6F).copy(alpha = 0.6f),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = saveEnabled,
                        onClick = { onSaveDraftClick.invoke() }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 自定义保存图标
                Icon(
                    painter = painterResource(id = R.drawable.case_save_draft_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                    tint = Color.Unspecified
                )
                // The row centres the 16dp icon, this 6dp gap and the label together as one group,
                // so the text is not centred on its own.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_6)))
                // Converting the 12dp dimension with Dp.toSp() divides by the user's font scale,
                // so the label keeps the same physical size whatever system font setting is
                // chosen. For example, at a font scale of 1.3 this yields about 9.2sp, which still
                // renders at 12dp.
                Text(
                    text = "保存草稿",
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_12).toSp() },
                    color = Color(0xFFC59A6F),
                    fontWeight = FontWeight.Normal
                )
            }
            // 禁用时显示指示器
            ToggleIndicator(enabled = !saveEnabled)
        }

        // 下一步按钮（渐变）
        Box(
            modifier = Modifier.weight(2f)
        ) {
            // The clip comes before the background because this background takes a brush with no
            // shape, so without the clip the gradient would fill square corners. The three colour
            // stops run left to right, lighter to darker gold. The same tap rules apply as for the
            // save button: no ripple, and no call when nextEnabled is false.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFFD6A97A),
                                Color(0xFFC59A6F),
                                Color(0xFFB3875B)
                            )
                        )
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = nextEnabled,
                        onClick = { onNextStepClick.invoke() }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is caller-supplied through nextLabel, with the role-setup text as the
                // default. It uses the same density conversion as the save label, at 14dp.
                Text(
                    text = nextLabel,
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_14).toSp() },
                    color = Color(0xFF09090B),
                    fontWeight = FontWeight.Normal
                )
                // The 4dp gap separates the label from the arrow, and the row centres the pair as
                // one group.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
                // No size modifier is set, so the arrow takes the drawable's intrinsic size.
                // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                Icon(
                    painter = painterResource(id = R.drawable.case_next_arrow_icon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            // 禁用时显示指示器
            ToggleIndicator(enabled = !nextEnabled)
        }
    }
}
