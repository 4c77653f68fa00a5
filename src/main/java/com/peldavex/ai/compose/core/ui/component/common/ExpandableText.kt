/*
 * Shows text clipped to a line limit with an ellipsis and, only when that clipped layout
 * overflows, a clickable label beneath it that switches between full and clipped display. The
 * Text's layout callback, a TextOverflowCallback, writes the overflow flag that decides whether
 * the label shows, and the label's click flips the expanded flag that sets the line limit.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.peldavex.ai.compose.core.R

@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    textColor: Color = Color(0xFFC7C5C8),
    expandFontSize: TextUnit,
    expandColor: Color = Color(0xFF9CA3AF),
    expandLabel: String = "展开",
    collapseLabel: String = "收起",
) {
    // 文本变化时重置展开与溢出状态
    val isExpanded = remember(text) { mutableStateOf(false) }
    val isOverflowing = remember(text) { mutableStateOf(false) }
    val collapsedMaxLines = maxLines

    Column(modifier = modifier) {
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded.value) Int.MAX_VALUE else collapsedMaxLines,
            onTextLayout = remember(isExpanded, isOverflowing, collapsedMaxLines) {
                // Remembered against the two state objects, which change only when text changes;
                // it leaves the flag alone while expanded, so the collapse label stays visible.
                TextOverflowCallback(
                    maxLines = collapsedMaxLines,
                    isExpanded = isExpanded,
                    isOverflowing = isOverflowing,
                )
            },
        )

        // With maxLines 3 and five lines of text, the collapsed layout reports visual overflow, so
        // this label appears; text that fits in three lines shows no label.
        if (isOverflowing.value) {
            Text(
                text = if (isExpanded.value) collapseLabel else expandLabel,
                color = expandColor,
                fontSize = expandFontSize,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dp_4))
                    .clickable { isExpanded.value = !isExpanded.value },
            )
        }
    }
}
