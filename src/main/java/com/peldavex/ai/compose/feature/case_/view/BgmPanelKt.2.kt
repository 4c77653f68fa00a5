/*
 * Renders a grid of selectable preset write styles: StyleGrid splits the list into rows of three
 * and draws each entry with StyleOption, a rounded bordered card that shows a title and a
 * subtitle. Neither function stores the selection. An option counts as selected when its trimmed
 * content equals the trimmed query. A tap only passes the style's content up through onSelect, so
 * the caller must feed the new value back in as query for the highlight to move. Sizes and the
 * check icon are looked up from resource ids against the current composer.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.peldavex.ai.compose.feature.case.model.PresetWriteStyle
import dimens.resolveDp
import painter.PainterResolver
import app.resources.DimenIds
import app.resources.DrawableIds
import textunits.resolveSp

@Composable
fun StyleOption(
    style: PresetWriteStyle,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // One accent color drives the border, both text colors and the badge fill of a selected card,
    // so changing it here restyles every selected part together.
    val selectedColor = Color(0xFFC59A6F)
    val borderColor = if (selected) selectedColor else Color(0xFF2B2B33)
    val backgroundColor = if (selected) Color(0xFF2A2622) else Color.Transparent
    Box(modifier = modifier) {
        // Modifier order matters here. Clip comes before background, so the fill follows the
        // rounded corners. Padding comes after clickable, so taps on the padded edge still
        // register. With indication set to null no press feedback is drawn, and the remembered
        // interaction source keeps one instance across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = resolveDp(currentComposer, DimenIds.dp_50))
                .clip(RoundedCornerShape(resolveDp(currentComposer, DimenIds.dp_12)))
                .background(color = backgroundColor)
                .border(
                    width = resolveDp(currentComposer, DimenIds.dp_1),
                    color = borderColor,
                    shape = RoundedCornerShape(resolveDp(currentComposer, DimenIds.dp_12))
                )
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onClick
                )
                .padding(
                    horizontal = resolveDp(currentComposer, DimenIds.dp_8),
                    vertical = resolveDp(currentComposer, DimenIds.dp_9)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and subtitle are each capped at one line with an ellipsis, so long text is
            // cut off instead of making the card taller than its minimum height.
            Text(
                text = style.title,
                color = if (selected) selectedColor else Color(0xFFD4D4D4),
                fontSize = resolveSp(currentComposer, DimenIds.sp_12),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = resolveSp(currentComposer, DimenIds.sp_16),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(resolveDp(currentComposer, DimenIds.dp_2)))
            Text(
                text = style.subtitle,
                color = if (selected) selectedColor else Color(0xFF737373),
                fontSize = resolveSp(currentComposer, DimenIds.sp_10),
                textAlign = TextAlign.Center,
                lineHeight = resolveSp(currentComposer, DimenIds.sp_15),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The badge is declared after the Column in the same Box, so it is drawn on top of the
        // card. Only the Column is clipped, so the positive x offset and negative y offset let the
        // badge hang past the card's top-right corner.
        if (selected) {
            // Check badge pinned to the top-right corner of the option
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(
                        x = resolveDp(currentComposer, DimenIds.dp_4),
                        y = -resolveDp(currentComposer, DimenIds.dp_2)
                    )
                    .size(resolveDp(currentComposer, DimenIds.dp_13))
                    .background(color = selectedColor, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = PainterResolver.resolve(DrawableIds.bgm_check_icon, 0, currentComposer),
                    contentDescription = null,
                    modifier = Modifier.size(resolveDp(currentComposer, DimenIds.dp_7)),
                    tint = Color(0xFF121214)
                )
            }
        }
    }
}

@Composable
fun StyleGrid(
    list: List<PresetWriteStyle>,
    query: String,
    onSelect: (String) -> Unit
) {
    // The query is trimmed once and compared with each trimmed content, so surrounding whitespace
    // on either side does not prevent a match.
    val trimmed = query.trim()
    Column(
        verticalArrangement = Arrangement.spacedBy(resolveDp(currentComposer, DimenIds.dp_8))
    ) {
        // For example, seven styles give rows of three, three and one, and an empty list gives no
        // rows at all.
        for (partVMValue in list.chunked(3)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(resolveDp(currentComposer, DimenIds.dp_8))
            ) {
                partVMValue.forEach { style ->
                    val isSelected = trimmed.isNotEmpty() && style.content.trim() == trimmed
                    // The untrimmed content is passed to onSelect, so a later query still matches
                    // here even if that content carries extra whitespace.
                    StyleOption(
                        style = style,
                        selected = isSelected,
                        modifier = Modifier.weight(1.0f),
                        onClick = { onSelect(style.content) }
                    )
                }
                // Fill the last row so every option keeps the same width
                repeat(3 - partVMValue.size) {
                    // For example, a last row with one style adds two weighted spacers, so that
                    // style still takes a third of the width, like the options in the full rows
                    // above.
                    Spacer(modifier = Modifier.weight(1.0f))
                }
            }
        }
    }
}
