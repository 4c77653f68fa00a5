/*
 * Draws a three-step progress bar. CaseSteps draws a thin connector line behind a row of
 * equal-width StepItem cells. It marks each cell completed or current by comparing the cell's
 * 1-based number with selectedIndex. StepItem turns those two flags into either a filled circle
 * with a check icon or an outlined circle with the number, with a label below. Both pick from one
 * shared pair of accent and grey colors. CaseCreateStepIndicator only forwards its arguments to
 * CaseSteps.
 */
package com.peldavex.ai.compose.feature.case_.component

import typography.spResource
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.R

// 步骤列表
private val stepLabels = listOf("案件概况", "角色设定", "现场地图")

/**
 * Used for the circles and labels of completed and current steps; inactiveColor is used for steps
 * not yet reached.
 */
private val activeColor = Color(0xFFBF996F)
private val inactiveColor = Color(0xFF888888)

// 案件步骤条：连接线上平铺各步骤，点击回调步骤序号（从 1 开始）
@Composable
fun CaseSteps(
    selectedIndex: Int,
    onStepClick: (Int) -> Unit,
    modifier: Modifier
) {
    // The connector line is declared before the Row, so the circles and labels paint on top of it
    // and hide it where they overlap.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.dp_16))
    ) {
        // 步骤之间的连接线
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_48))
                .padding(top = dimensionResource(R.dimen.dp_14))
                .height(dimensionResource(R.dimen.dp_1))
                .background(Color(0xFF333333), RectangleShape)
        )
        // Each StepItem gets weight(1f), so the three labels split the width evenly whatever their
        // text length.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            stepLabels.forEachIndexed { index, label ->
                val stepNumber = index + 1
                // With selectedIndex = 2, step 1 is completed, step 2 is current and step 3 is
                // neither. With 0 or below, every step is grey; above 3, every step shows the
                // check.
                val isCompleted = stepNumber < selectedIndex
                val isCurrent = stepNumber == selectedIndex

                StepItem(
                    stepNumber = stepNumber,
                    label = label,
                    isCompleted = isCompleted,
                    isCurrent = isCurrent,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        if (stepNumber != selectedIndex) {
                            // The caller receives the 1-based step number. Tapping the step that
                            // is already selected sends nothing, but later, unreached steps still
                            // report their taps.
                            onStepClick(stepNumber)
                        }
                    }
                )
            }
        }
    }
}

// 完成=✓+强调色实心圆；当前=序号+强调色描边；未开始=序号+灰色描边+灰字.
@Composable
fun StepItem(
    stepNumber: Int,
    label: String,
    isCompleted: Boolean,
    isCurrent: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // If both flags were true, the check branch below wins, because isCompleted is tested first.
    val showAccent = isCompleted || isCurrent
    val labelColor = if (showAccent) activeColor else inactiveColor

    // The whole column, circle plus label, is the tap target. indication = null removes the press
    // ripple, and the remembered interaction source persists across recompositions.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isCompleted) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_28))
                    .background(activeColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the check as decorative; the label Text below
                // still carries the step's meaning.
                Icon(
                    painter = painterResource(R.drawable.role_step_check_icon),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        } else {
            // The current and not-started states share this branch and differ only through
            // labelColor in the border and the number.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_28))
                    .border(dimensionResource(R.dimen.dp_1), labelColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stepNumber.toString(),
                    fontSize = spResource(R.dimen.sp_16),
                    fontWeight = FontWeight.Medium,
                    color = labelColor
                )
            }
        }

        Text(
            text = label,
            fontSize = spResource(R.dimen.sp_12),
            fontWeight = FontWeight.Medium,
            color = labelColor
        )
    }
}

/** The creation flow's step bar: [CaseSteps] with the current 1-based step. */
@Composable
fun CaseCreateStepIndicator(currentStep: Int, onStepClick: (Int) -> Unit, modifier: Modifier) =
    CaseSteps(currentStep, onStepClick, modifier)
