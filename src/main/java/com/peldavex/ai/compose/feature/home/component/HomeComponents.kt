/*
 * Builds two stateless home-screen composables that take all content and callbacks from the
 * caller. HomeCardContent lays out one tappable row: an icon tile and a title/subtitle column on
 * the left, and a single trailing character on the right, pushed apart by SpaceBetween.
 * AnimatedGuideContent fades a dimmed full-screen layer with a bottom sheet in and out as visible
 * changes, and sends taps on its share, copy and cancel controls to three separate lambdas. Every
 * size is read through ComposeDimenUtils.dimen or ComposeColorUtils.textSize with resource ids
 * rather than literal dp or sp values.
 */
package com.peldavex.ai.compose.feature.home.component

import ai.ComposeColorUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.resources.R
import dimens.ComposeDimenUtils

/**
 * Renders one home row whose whole area, padding included, is the tap target. iconRes must be a
 * drawable id that painterResource can load. The three icon colors style only the small tile,
 * while the title, subtitle and trailing character use fixed colors set here.
 */
@Composable
fun HomeCardContent(
    iconRes: Int,
    iconBackgroundColor: Color,
    iconBorderColor: Color,
    iconTint: Color,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip rounds the row before clickable, and padding comes after
    // clickable so the padded margin also receives taps. indication = null shows no press feedback
    // at all, and remember keeps one interaction source across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_12)))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(
                horizontal = ComposeDimenUtils.dimen(R.dimen.dp_8),
                vertical = ComposeDimenUtils.dimen(R.dimen.dp_14)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Groups the tile and the texts, so the outer SpaceBetween only separates this group from
        // the trailing character.
        Row(
            horizontalArrangement = Arrangement.spacedBy(ComposeDimenUtils.dimen(R.dimen.dp_12)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip rounds the tile before a RectangleShape background is painted, so the fill
            // still gets rounded corners. The border uses the same dp_8 radius so its outline
            // lines up with the clipped edge.
            Box(
                modifier = Modifier
                    .size(ComposeDimenUtils.dimen(R.dimen.dp_32))
                    .clip(RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_8)))
                    .background(iconBackgroundColor, RectangleShape)
                    .border(
                        ComposeDimenUtils.dimen(R.dimen.dp_1),
                        iconBorderColor,
                        RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_8))
                    ),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services skip the icon and rely on
                // the title text.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(ComposeDimenUtils.dimen(R.dimen.dp_16)),
                    tint = iconTint
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(ComposeDimenUtils.dimen(R.dimen.dp_6)),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = ComposeColorUtils.textSize(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium
                )
                // The subtitle is held to one line and ends with an ellipsis when too long; the
                // title above has no such limit and can wrap.
                Text(
                    text = subtitle,
                    color = Color(0xFFA3A3A3),
                    fontSize = ComposeColorUtils.textSize(R.dimen.sp_11),
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The trailing mark is plain text rather than an icon, so its size follows the sp_16 text
        // dimension and its weight follows FontWeight.Light.
        Text(
            text = "\u203a",
            color = Color(0xFF737373),
            fontSize = ComposeColorUtils.textSize(R.dimen.sp_16),
            fontWeight = FontWeight.Light
        )
    }
}

/**
 * Draws nothing once visible is false and the fade-out has finished. onDismiss only reports a tap
 * on the cancel button; the caller has to set visible to false for the sheet to leave.
 */
@Composable
fun AnimatedGuideContent(
    visible: Boolean,
    title: String,
    onDismiss: () -> Unit,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit
) {
    // Enter and exit both use a 260 ms tween, so showing and hiding take the same time. The
    // content stays composed until the exit fade completes.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = 260)),
        exit = fadeOut(animationSpec = tween(durationMillis = 260))
    ) {
        // fillMaxSize fills whatever constraints the parent gives, so the scrim covers the screen
        // only when the caller places this at full-screen size. The scrim is black at 40% alpha.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
        ) {
            // The sheet is aligned to the bottom and rounded only on its top corners. clip comes
            // before background so the white fill follows the curve, and padding comes after
            // background so the inset stays inside the white area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .clip(
                        RoundedCornerShape(
                            topStart = ComposeDimenUtils.dimen(R.dimen.dp_28),
                            topEnd = ComposeDimenUtils.dimen(R.dimen.dp_28)
                        )
                    )
                    .background(Color.White)
                    .padding(
                        horizontal = ComposeDimenUtils.dimen(R.dimen.dp_24),
                        vertical = ComposeDimenUtils.dimen(R.dimen.dp_16)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    fontSize = ComposeColorUtils.textSize(R.dimen.sp_16),
                    color = Color.Black
                )
                Spacer(modifier = Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_8)))
                // The body line is fixed text and does not depend on title. It is tinted with the
                // theme primary color at 72% alpha and centered when it wraps.
                Text(
                    text = "分享或复制邀请码，让好友获得专属福利",
                    fontSize = ComposeColorUtils.textSize(R.dimen.sp_14),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.72f),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_20)))

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the Card overload that takes onClick, so the circular card itself acts
                    // as the button. The share and copy cards differ only in primary versus
                    // secondary theme colors and in the callback they call.
                    Card(
                        shape = CircleShape,
                        border = BorderStroke(
                            ComposeDimenUtils.dimen(R.dimen.dp_1),
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                        ),
                        onClick = onShareClick,
                        modifier = Modifier.size(ComposeDimenUtils.dimen(R.dimen.dp_64)),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Default.Share,
                            contentDescription = "分享",
                            tint = MaterialTheme.colorScheme.primary,
                            modifier = Modifier
                                .padding(ComposeDimenUtils.dimen(R.dimen.dp_20))
                                .size(ComposeDimenUtils.dimen(R.dimen.dp_28))
                        )
                    }
                    Spacer(modifier = Modifier.width(ComposeDimenUtils.dimen(R.dimen.dp_24)))
                    Card(
                        shape = CircleShape,
                        border = BorderStroke(
                            ComposeDimenUtils.dimen(R.dimen.dp_1),
                            MaterialTheme.colorScheme.secondary.copy(alpha = 0.3f)
                        ),
                        onClick = onCopyClick,
                        modifier = Modifier.size(ComposeDimenUtils.dimen(R.dimen.dp_64)),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = "复制",
                            tint = MaterialTheme.colorScheme.secondary,
                            modifier = Modifier
                                .padding(ComposeDimenUtils.dimen(R.dimen.dp_20))
                                .size(ComposeDimenUtils.dimen(R.dimen.dp_28))
                        )
                    }
                }

                Spacer(modifier = Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_12)))
                // This is the only control wired to onDismiss.
                TextButton(onClick = onDismiss) {
                    Text("取消", color = Color.Black.copy(alpha = 0.62f))
                }
            }
        }
    }
}
