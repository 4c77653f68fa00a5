/*
 * Draws a pill-shaped choice chip and, on top of it, one optional small round badge. The outer Box
 * stacks the chip with that badge, and each badge is pushed partly outside the chip's top-end
 * corner. Tapping the chip body calls onClick. The indicator badge is a separate tap target whose
 * tap calls onLongClick; the chip itself has no long-press gesture.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources.DimenIds
import app.resources.DrawableIds

// Selectable chip with a label. With showIndicator a clickable round badge sits on its top-end
// corner; otherwise a selected chip shows a check badge there.
@Composable
fun ChoiceItem(
    text: String,
    selected: Boolean,
    showIndicator: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The outer Box takes the chip's size. Badges are later children, so they draw over the chip,
    // and Box does not clip them, so their offsets can reach past its bounds.
    Box {
        // Modifier order matters here. The tint is layered over the dark fill, and padding comes
        // after clickable and background, so the whole padded pill is filled, bordered and
        // tappable. The null indication with its own remembered interaction source turns off the
        // ripple.
        Box(
            modifier = Modifier
                .background(
                    color = Color(0xFF151517),
                    shape = CircleShape
                )
                .then(
                    if (selected) Modifier.background(
                        shape = CircleShape,
                        color = Color(0xFFC59D6E).copy(alpha = 0.1f)
                    ) else Modifier
                )
                .border(
                    width = dimensionResource(DimenIds.dp_1),
                    color = if (selected) Color(0xFFC59A6F) else Color(0xFF3F3F46).copy(alpha = 0.8f),
                    shape = CircleShape
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
                .padding(
                    horizontal = dimensionResource(DimenIds.dp_15),
                    vertical = dimensionResource(DimenIds.dp_7)
                )
        ) {
            // The selected text colour matches the selected border colour.
            Text(
                text = text,
                color = if (selected) Color(0xFFC59A6F) else Color(0xFFA1A1AA),
                fontSize = with(LocalDensity.current) { dimensionResource(DimenIds.sp_12).toSp() },
                fontWeight = FontWeight.Medium
            )
        }

        // The indicator replaces the check badge, so with showIndicator a selected chip shows no
        // check.
        if (showIndicator) {
            // The stroke width is read here because dimensionResource is composable and cannot be
            // called inside the Canvas draw lambda.
            val strokeSize = with(LocalDensity.current) { dimensionResource(DimenIds.dp_1).toPx() }
            // The 20dp box gives a tap area larger than the 13dp circle it centres, shifted 6dp
            // right and 6dp up.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = dimensionResource(DimenIds.dp_6), y = -dimensionResource(DimenIds.dp_6))
                    .size(dimensionResource(DimenIds.dp_20))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onLongClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(DimenIds.dp_13))
                        .background(shape = CircleShape, color = Color(0xFF1E1E1E)),
                    contentAlignment = Alignment.Center
                ) {
                    Canvas(modifier = Modifier.size(dimensionResource(DimenIds.dp_7))) {
                        // A corner radius of half the shorter side turns the square into a ring.
                        // For example, a 7dp canvas at density 2 is 14px, which gives a 7px
                        // radius. The stroke is centred on the edge, so half of it lies outside
                        // the canvas.
                        drawRoundRect(
                            color = Color(0xff7784AA),
                            cornerRadius = CornerRadius(size.minDimension / 2),
                            style = Stroke(strokeSize),
                            size = size
                        )
                    }
                }
            }
        } else {
            // The check badge has a 2dp offset, is not clickable, and appears only when selected.
            if (selected) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = dimensionResource(DimenIds.dp_2), y = -dimensionResource(DimenIds.dp_2))
                        .size(dimensionResource(DimenIds.dp_13))
                        .background(shape = CircleShape, color = Color(0xFFC59A6F)),
                    contentAlignment = Alignment.Center
                ) {
                    // A null description leaves the icon decorative, tinted dark against the gold
                    // circle.
                    Icon(
                        painter = painterResource(DrawableIds.bgm_check_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(DimenIds.dp_7)),
                        tint = Color(0xFF121214)
                    )
                }
            }
        }
    }
}
