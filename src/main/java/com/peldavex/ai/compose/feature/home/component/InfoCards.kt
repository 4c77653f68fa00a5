/*
 * Provides two stateless composables for home-screen info cards, each taking its outer Modifier
 * from the caller and applying its own sizing after it. FingerprintHintContent stacks a gradient
 * fill, a Canvas-drawn dashed white rounded outline and an icon-plus-label row inside one
 * clickable fixed-height box. TagImageCard puts a translucent backdrop under a fixed-width column.
 * The column holds a square remote image loaded by Coil's AsyncImage, an optional tag badge over
 * the image, a name, and a description clamped to three lines.
 */
package com.peldavex.ai.compose.feature.home.component

import ai.ComposeColorUtils
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import app.resources.R
import compose.theme.AppColors
import dimens.ComposeDimenUtils

/**
 * The caller's modifier is applied first, so its padding or offset sits outside the fixed dp_56
 * height and the rounded clip. clickable comes last, so the whole clipped box is the tap target.
 */
@Composable
fun FingerprintHintContent(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // DrawScope works in pixels, so the dash intervals are 10 px on and 10 px off with phase 0,
    // and the stroke width of 1f is one pixel. On denser screens the dashes therefore look
    // shorter.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    val stroke = Stroke(width = 1f, pathEffect = pathEffect)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ComposeDimenUtils.dimen(R.dimen.dp_56))
            .clip(RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_12)))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF9E7F5F),
                        Color(0xFFB79169)
                    )
                )
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Canvas needs pixels, so the dp_12 radius is converted with the current density. It uses
        // the same dp_12 as the outer clip so the dashed outline follows the box's corners.
        val radius = with(LocalDensity.current) { ComposeDimenUtils.dimen(R.dimen.dp_12).toPx() }
        /*虚线边框*/
        Canvas(
            modifier = Modifier
                .padding(ComposeDimenUtils.dimen(R.dimen.dp_2))
                .fillMaxSize()
        ) {
            // With no size or offset given, the rectangle covers the Canvas's whole draw area.
            // That area is the box inset by dp_2 on every side, because padding precedes
            // fillMaxSize. The stroke is centered on that edge.
            drawRoundRect(
                color = Color.White,
                cornerRadius = CornerRadius(radius, radius),
                style = stroke
            )
        }

        // The Box's contentAlignment centers this row, and the row is declared after the Canvas,
        // so the icon and label draw on top of the dashed outline.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.fingerprint_icon),
                contentDescription = null,
                modifier = Modifier.size(ComposeDimenUtils.dimen(R.dimen.dp_16)),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(ComposeDimenUtils.dimen(R.dimen.dp_6)))

            Text(
                text = text,
                color = Color(0xFF8A1C14),
                fontSize = ComposeColorUtils.textSize(R.dimen.sp_16),
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The end padding sits inside the caller's modifier chain, leaving a dp_8 gap after each card when
 * cards are placed side by side. Inside the card, the backdrop box uses matchParentSize, so it
 * takes the column's measured size without changing it.
 */
@Composable
fun TagImageCard(
    name: String,
    tag: String,
    description: String,
    imageUrl: String,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .padding(end = ComposeDimenUtils.dimen(R.dimen.dp_8))
            .wrapContentSize()
    ) {
        // Shadow layer behind the card
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_4)))
                .shadow(
                    elevation = ComposeDimenUtils.dimen(R.dimen.dp_4),
                    shape = RectangleShape,
                    clip = true
                )
                .background(Color(0xFF000000).copy(alpha = 0.2f), RectangleShape)
        )

        // The width is fixed at dp_144 and the minimum height is dp_236, so cards with short text
        // still line up. A name that wraps or a longer description can make a card taller than
        // that minimum.
        Column(
            modifier = Modifier
                .width(ComposeDimenUtils.dimen(R.dimen.dp_144))
                .heightIn(min = ComposeDimenUtils.dimen(R.dimen.dp_236)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image area is square, dp_144 both ways to match the column width. Only its top
            // corners are rounded, and the text below stays unclipped.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComposeDimenUtils.dimen(R.dimen.dp_144))
                    .clip(
                        RoundedCornerShape(
                            topStart = ComposeDimenUtils.dimen(R.dimen.dp_4),
                            topEnd = ComposeDimenUtils.dimen(R.dimen.dp_4)
                        )
                    )
            ) {
                // ContentScale.Crop scales the image to fill the square and cuts off the overflow,
                // which keeps its aspect ratio. imageUrl is passed to Coil unchanged as the model.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(ComposeDimenUtils.dimen(R.dimen.dp_144)),
                    contentScale = ContentScale.Crop
                )
                // A blank tag hides the badge entirely, so a tag of only spaces shows nothing. The
                // badge is declared after the image, so it draws over the image's top-start
                // corner.
                if (tag.isNotBlank()) {
                    // The first padding sets the badge dp_8 in from the image corner. The
                    // background and border then share a dp_2 radius, and the final padding gives
                    // the text room inside the border.
                    Text(
                        text = tag,
                        modifier = Modifier
                            .padding(ComposeDimenUtils.dimen(R.dimen.dp_8))
                            .background(
                                AppColors.TagBackground.copy(alpha = 0.8f),
                                RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_2))
                            )
                            .border(
                                ComposeDimenUtils.dimen(R.dimen.dp_1),
                                AppColors.TagText.copy(alpha = 0.3f),
                                RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_2))
                            )
                            .padding(
                                horizontal = ComposeDimenUtils.dimen(R.dimen.dp_8),
                                vertical = ComposeDimenUtils.dimen(R.dimen.dp_1)
                            ),
                        color = AppColors.TagText,
                        fontSize = ComposeColorUtils.textSize(R.dimen.sp_10)
                    )
                }
            }
            Spacer(modifier = Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_2)))
            // The name has no maxLines, so a long name wraps and pushes the description down.
            Text(
                text = name,
                modifier = Modifier.padding(horizontal = ComposeDimenUtils.dimen(R.dimen.dp_10)),
                color = AppColors.TitleText,
                fontSize = ComposeColorUtils.textSize(R.dimen.sp_13)
            )
            Spacer(modifier = Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_4)))
            // The description stops at three lines and ends with an ellipsis, which caps how far
            // it can stretch the card past its minimum height.
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = ComposeDimenUtils.dimen(R.dimen.dp_10)),
                color = AppColors.DescriptionText,
                fontSize = ComposeColorUtils.textSize(R.dimen.sp_11),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
