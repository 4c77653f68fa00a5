/*
 * Shows a modal profile card for a suspect over a dimmed full-screen backdrop, holding a portrait,
 * a name and role line, scrollable profile text and one action button. The backdrop and the action
 * button both call onDismiss, while the card catches taps on its own area so they never reach the
 * backdrop. The caller owns visibility: the sheet keeps no shown or hidden state and only reports
 * a dismiss request. Each time it enters composition it makes one SfxManager.playDialog call.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import typography.spResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.peldavex.ai.util.SfxManager
import app.resources.DimenIds
import app.resources.DrawableIds
import theme.scaledDp

/**
 * The action button and the backdrop share onDismiss, so actionLabel changes only the button's
 * text, not what a tap does.
 */
@Composable
fun SuspectProfileSheet(
    name: String,
    roleTag: String,
    model: Any?,
    profileText: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    actionLabel: String = "继续询问",
) {
    // Keyed on Unit, this runs once per entry into composition; recompositions from new arguments
    // do not replay it, but removing and re-adding the sheet does.
    LaunchedEffect(Unit) {
        SfxManager.playDialog()
    }
    // Children stack in order, so the backdrop is drawn first and the card lies above it and
    // receives taps within its own bounds first.
    Box(modifier = modifier.fillMaxSize()) {
        // Dimmed backdrop; tapping it dismisses the sheet
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xB3000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                )
        )
        // Width is the available width minus the horizontal padding, and height comes from the
        // fixed aspect ratio (width over height), so the card's size follows screen width, not
        // content; long text has to scroll inside it.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(DimenIds.dp_30))
                .aspectRatio(0.704955f)
                // Consumes taps so they do not reach the backdrop
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // FillBounds stretches the paper to exactly the card's size, so any change to the
            // card's aspect ratio distorts the artwork.
            Image(
                painter = painterResource(DrawableIds.evidence_paper_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Padding is applied in two calls: first top and bottom, then left and right inside
            // that.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = dimensionResource(DimenIds.dp_28), bottom = scaledDp(19))
                    .padding(horizontal = dimensionResource(DimenIds.dp_28)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // model is passed to Coil untouched, so the caller picks the source type; Crop
                // fills the square portrait area without letterboxing.
                AsyncImage(
                    model = model,
                    contentDescription = name,
                    modifier = Modifier
                        .size(dimensionResource(DimenIds.dp_100))
                        .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_2))),
                    contentScale = ContentScale.Crop
                )
                // 姓名 + / 角色标签
                Row(
                    modifier = Modifier.padding(top = dimensionResource(DimenIds.dp_16)),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The slash is attached to the name, so the role tag follows it on the same
                    // bottom-aligned baseline row.
                    Text(
                        text = "$name/",
                        color = Color(0xFF61290A),
                        fontSize = spResource(DimenIds.sp_18),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily.Serif,
                    )
                    // Strips one trailing full-width comma, then one ASCII comma, then whitespace:
                    // "Maid ," becomes "Maid " and then "Maid", but in " Maid, " the comma isn't
                    // last, so the result is "Maid,".
                    Text(
                        text = roleTag.removeSuffix("，").removeSuffix(",").trim(),
                        color = Color(0xFF704213),
                        fontSize = spResource(DimenIds.sp_12),
                        fontFamily = FontFamily.Serif,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // weight(1f) gives this area all height left after the portrait, the name row and
                // the button, keeping the button at the bottom; short text is centred vertically,
                // and longer text scrolls.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Fills the width so TextAlign.Center centres every line within the card
                    // rather than within the text's own width.
                    Text(
                        text = profileText,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF704213),
                        fontSize = spResource(DimenIds.sp_14),
                        fontFamily = FontFamily.Serif,
                        textAlign = TextAlign.Center,
                        lineHeight = spResource(DimenIds.sp_22),
                    )
                }
                // Height comes from the aspect ratio of the full width, and the whole frame is the
                // tap target.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4.3175964f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The frame is stretched to the box, and the label is drawn above it at the
                    // centre.
                    Image(
                        painter = painterResource(DrawableIds.evidence_btn_frame),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = actionLabel,
                        color = Color(0xFF762F27),
                        fontSize = spResource(DimenIds.sp_16),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily.Serif,
                    )
                }
            }
            // Drawn last in the card Box, this decoration sits above the paper and the column,
            // placed by a fixed offset from the card's top-left corner.
            Image(
                painter = painterResource(DrawableIds.invest_profile_deco),
                contentDescription = null,
                modifier = Modifier
                    .offset(scaledDp(174), dimensionResource(DimenIds.dp_8))
                    .size(dimensionResource(DimenIds.dp_110), scaledDp(57)),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
