/*
 * Three stateless Compose panels for a case form: a single-line name input, a two-card privacy
 * picker, and an output-style section that switches between a preset grid and free text. None of
 * them keeps its own form state. Current values arrive as parameters and every tap or edit goes
 * out through a callback, so nothing changes on screen until the caller feeds the new value back
 * in. The panels share the same dark rounded background and inner padding, so they read as one
 * stacked form.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.compose.feature.case.model.CaseStyleMode
import com.peldavex.ai.compose.feature.case.model.PresetWriteStyle
import app.resources.DimenIds
import app.resources.DrawableIds
import sizing.fontSizeResource

/**
 * Controlled text field: the shown text is always the value parameter, and each edit is passed to
 * onChange. If the caller ignores the edit, the typed character disappears on the next
 * recomposition.
 */
@Composable
fun caseNameField(value: String, onChange: (String) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .padding(dimensionResource(DimenIds.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_16))
    ) {
        LabeledText("案件名称")
        // Outline of the input, drawn behind its content
        val outlineWidth = dimensionResource(DimenIds.dp_1)
        // Both sizes are read here because dimensionResource is a composable call and cannot run
        // inside the draw lambda. The lambda only converts them to pixels with toPx at draw time.
        val outlineRadius = dimensionResource(DimenIds.dp_2)
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF0F0F0F), RoundedCornerShape(dimensionResource(DimenIds.dp_2)))
                .drawBehind {
                    // drawBehind comes before padding in the modifier chain, so the outline
                    // follows the field's full bounds, padding included. A stroke is centred on
                    // its path, so half of the one-dp width falls outside those bounds.
                    drawRoundRect(
                        color = Color(0xFF333333),
                        cornerRadius = CornerRadius(outlineRadius.toPx()),
                        style = Stroke(width = outlineWidth.toPx())
                    )
                }
                .padding(
                    start = dimensionResource(DimenIds.dp_16),
                    top = dimensionResource(DimenIds.dp_14),
                    end = dimensionResource(DimenIds.dp_40),
                    bottom = dimensionResource(DimenIds.dp_13)
                ),
            singleLine = true,
            textStyle = TextStyle(
                color = Color.LightGray,
                fontSize = fontSizeResource(DimenIds.sp_14),
                fontWeight = FontWeight.Medium
            ),
            cursorBrush = SolidColor(Color(0xFFC59A6F)),
            decorationBox = { inner ->
                Box {
                    // The hint is shown only while value is empty. It sits in the same Box ahead
                    // of inner(), so the editable text and cursor draw on top of it.
                    if (value.isEmpty()) Text(
                        "请输入案件名称...",
                        color = Color(0xFF4A4F4C),
                        fontSize = fontSizeResource(DimenIds.sp_14),
                        fontFamily = FontFamily.Monospace
                    )
                    // BasicTextField requires its decorationBox to call the inner field exactly
                    // once. Without this call no editable text would appear.
                    inner()
                }
            }
        )
    }
}

/**
 * selected is an index: 0 highlights the first card and 1 the second, and any other value
 * highlights neither. Each card reports its fixed index, so tapping the already selected card
 * still calls onSelect.
 */
@Composable
fun privacyOptions(selected: Int, onSelect: (Int) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .padding(dimensionResource(DimenIds.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_12))
    ) {
        LabeledText("案件隐私")
        // Both cards use weight(1f), so they split the width left after the spacing equally.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_12))) {
            // The arguments are positional, so their order must stay in step with CaseCard's
            // parameter list.
            CaseCard(
                "隐藏",
                "仅限受邀侦探访问",
                selected == 0,
                DrawableIds.case_privacy_lock_icon,
                { onSelect(0) },
                Modifier.weight(1f)
            )
            CaseCard(
                "公开",
                "全平台侦探可见",
                selected == 1,
                DrawableIds.case_globe_icon,
                { onSelect(1) },
                Modifier.weight(1f)
            )
        }
    }
}

/**
 * The mode chips only report a new mode through onModeChange and do not reset selectedStyle or
 * customText. Both values are owned by the caller and outlive switches between the two bodies.
 */
@Composable
fun styleSection(
    mode: CaseStyleMode,
    presets: List<PresetWriteStyle>,
    selectedStyle: String,
    customText: String,
    onModeChange: (CaseStyleMode) -> Unit,
    onPresetSelect: (String) -> Unit,
    onPresetRetry: () -> Unit,
    onCustomTextChange: (String) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .padding(dimensionResource(DimenIds.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_16))
    ) {
        LabeledText("案件输出文风", "（影响后续案件生成）")

        Row(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFF0F0F0F), RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
                .border(
                    dimensionResource(DimenIds.dp_1),
                    Color(0xCC222227),
                    RoundedCornerShape(dimensionResource(DimenIds.dp_12))
                )
                .padding(dimensionResource(DimenIds.dp_5)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_4))
        ) {
            // The trailing lambda is the chip's click action. A chip is marked selected when its
            // mode equals the current mode.
            SelectableChip(
                "官方预设",
                DrawableIds.case_style_preset_icon,
                mode == CaseStyleMode.PRESET,
                Modifier.weight(1f)
            ) { onModeChange(CaseStyleMode.PRESET) }
            SelectableChip(
                "自定义自拟",
                DrawableIds.case_style_custom_icon,
                mode == CaseStyleMode.CUSTOM,
                Modifier.weight(1f)
            ) { onModeChange(CaseStyleMode.CUSTOM) }
        }

        // Only the body for the current mode is composed. The custom field leaves composition
        // while in preset mode, but its text comes back because it is passed in as customText.
        when (mode) {
            CaseStyleMode.PRESET -> {
                // An empty preset list is the only loading signal here. For example, a failed
                // fetch that leaves an empty list shows the same retry box as a fetch still in
                // progress.
                if (presets.isEmpty()) {
                    // The remembered interaction source survives recompositions, and indication =
                    // null means a tap shows no ripple. heightIn keeps the box at least dp_50 tall
                    // so it stays easy to tap.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = dimensionResource(DimenIds.dp_50))
                            .background(Color(0xFF0F0F0F), RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
                            .border(
                                dimensionResource(DimenIds.dp_1),
                                Color(0xFF2B2B33),
                                RoundedCornerShape(dimensionResource(DimenIds.dp_12))
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onPresetRetry
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "预设加载中，点击重试",
                            color = Color(0xFF737373),
                            fontSize = fontSizeResource(DimenIds.sp_12),
                            fontWeight = FontWeight.Medium
                        )
                    }
                } else {
                    // The grid gets the selected style as a string and calls onPresetSelect with
                    // the chosen string. This composable does not check that the string matches
                    // any preset.
                    StyleGrid(presets, selectedStyle, onPresetSelect)
                }
            }

            CaseStyleMode.CUSTOM -> {
                // Positional arguments in order: current text, hint text, then the change
                // callback. As with the name field, edits show only after the caller passes the
                // new text back as customText.
                EditableTextField(
                    customText,
                    "例：民国时期的对话风格...",
                    onCustomTextChange
                )
            }
        }
    }
}
