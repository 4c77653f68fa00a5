/*
 * Renders the screen shown after a case draft is submitted: an archive-paper card with cover, star
 * badge, title, description and a tilted stamp, then a review notice and a full-width confirm
 * button. CaseDraftScreen reads the draft from an injected CaseDraftStore, fills in a fallback
 * title and picks a cover source, then passes plain values to SubmitConfirmDialog.
 * SubmitConfirmDialog turns the rating into a clamped star count, creates the stamp animation
 * state and measures the available width to get a scale factor. CaseArchiveCard only draws, and
 * multiplies every size it uses by that factor so the card keeps its proportions on any screen
 * width.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.feature.case_.view.component.ScaleAlphaAnims as StampAnimation
import com.peldavex.ai.compose.feature.case_.view.component.rememberStampAnimation
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.core.navigation.AppNavigator
import dimens.textSizeResource
import org.koin.compose.koinInject

/** 档案纸上的案件卡片：封面、星级、标题、描述，以及带动画的审核印章；所有尺寸按 [scale] 缩放 */
@Composable
fun CaseArchiveCard(
    title: String,
    description: String,
    coverImage: Any?,
    starCount: Int,
    stampState: StampAnimation,
    modifier: Modifier,
    scale: Float,
) {
    // Every size is a resource dimension times the same scale. With scale 2, each spacing, the
    // cover box and the stamp are all doubled, so their relative positions never shift.
    val topSpacing = dimensionResource(R.dimen.dp_64) * scale
    val coverWidth = dimensionResource(R.dimen.dp_240) * scale
    val coverHeight = dimensionResource(R.dimen.dp_190) * scale
    val coverBottomSpacing = dimensionResource(R.dimen.dp_9) * scale
    val textSpacing = dimensionResource(R.dimen.dp_4) * scale
    val badgeMargin = dimensionResource(R.dimen.dp_16) * scale
    val badgePaddingHorizontal = dimensionResource(R.dimen.dp_13) * scale
    val badgePaddingVertical = dimensionResource(R.dimen.dp_5) * scale
    val badgeCorner = dimensionResource(R.dimen.dp_2) * scale
    val starSize = dimensionResource(R.dimen.dp_13) * scale
    val starSpacing = dimensionResource(R.dimen.dp_4) * scale
    // Text sizes are scaled the same way as the layout sizes, so the title and description grow
    // with the cover width they sit under.
    val titleSize = textSizeResource(R.dimen.sp_20) * scale
    val descSize = textSizeResource(R.dimen.sp_14) * scale
    val descLineHeight = textSizeResource(R.dimen.sp_24) * scale
    // The stamp is placed by absolute offsets from the card's top-left corner rather than by the
    // layout flow, so these values must scale with the rest to keep it over the same spot.
    val stampOffsetX = dimensionResource(R.dimen.dp_158) * scale
    val stampOffsetY = dimensionResource(R.dimen.dp_190) * scale
    val stampWidth = dimensionResource(R.dimen.dp_140) * scale

    // Children draw in declaration order: paper background first, then the content column, then
    // the stamp, which therefore overlaps the cover and text.
    Box(modifier = modifier) {
        // Crop fills the whole card and may cut the paper image's edges instead of leaving empty
        // bands.
        Image(
            painter = painterResource(R.drawable.submit_paper_bg),
            contentDescription = "档案纸",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Only the column is centered horizontally; the stamp below stays anchored to the top-left
        // corner.
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(topSpacing))
            // The dark fill shows while the cover is loading, or when coverImage is null or cannot
            // be loaded.
            Box(
                modifier = Modifier
                    .width(coverWidth)
                    .height(coverHeight)
                    .background(Color(0xFF2A2A2A), RectangleShape)
            ) {
                // coverImage is an untyped model, so a remote URL string or a local URI from
                // CaseDraftScreen can both be passed here.
                AsyncImage(
                    model = coverImage,
                    contentDescription = "案件封面",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // 封面右上角的星级徽章：实心星 + 空心星共 5 颗
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = badgeMargin, end = badgeMargin)
                        .background(Color(0xCC353534), RoundedCornerShape(badgeCorner))
                        .border(
                            width = dimensionResource(R.dimen.dp_1),
                            color = Color(0xFF4D4635),
                            shape = RoundedCornerShape(badgeCorner)
                        )
                        .padding(horizontal = badgePaddingHorizontal, vertical = badgePaddingVertical),
                    horizontalArrangement = Arrangement.spacedBy(starSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Filled and empty stars together make five only when starCount is within
                    // 0..5. SubmitConfirmDialog clamps the count for this reason.
                    repeat(starCount) {
                        Icon(
                            painter = painterResource(R.drawable.submit_star_filled_icon),
                            contentDescription = null,
                            modifier = Modifier.size(starSize),
                            tint = Color.Unspecified,
                        )
                    }
                    // With a starCount above 5 this count is negative, and repeat then runs zero
                    // times instead of failing.
                    repeat(5 - starCount) {
                        Icon(
                            painter = painterResource(R.drawable.submit_star_empty_icon),
                            contentDescription = null,
                            modifier = Modifier.size(starSize),
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
            Spacer(Modifier.height(coverBottomSpacing))
            // The text column is held to the cover width so the title and description line up with
            // the cover edges.
            Column(modifier = Modifier.width(coverWidth)) {
                Text(
                    text = title,
                    color = Color(0xFF61290A),
                    fontSize = titleSize,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily.Serif,
                )
                Spacer(Modifier.height(textSpacing))
                // The description is cut to four lines with an ellipsis, while the title has no
                // line limit.
                Text(
                    text = description,
                    color = Color(0xFF61290A),
                    fontSize = descSize,
                    fontFamily = FontFamily.Serif,
                    lineHeight = descLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                )
            }
        }
        // Its height follows from the width through the 1.7 aspect ratio, so a stampWidth of 140
        // gives a height of about 82.
        Image(
            painter = painterResource(R.drawable.submit_stamp),
            contentDescription = "审核印章",
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(stampOffsetX, stampOffsetY)
                .width(stampWidth)
                .aspectRatio(1.7f)
                .graphicsLayer {
                    // 印章倾斜 -12 度，缩放与透明度跟随印章动画
                    rotationZ = -12f
                    // Scale and rotation apply around the layer center by default, so the stamp
                    // grows or shrinks in place without drifting from its offset.
                    scaleX = stampState.scale
                    scaleY = stampState.scale
                    alpha = stampState.alpha
                },
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Reads the current draft from the store and shows the confirmation dialog for it; confirming
 * navigates up.
 */
@Composable
fun CaseDraftScreen(rating: Int, store: CaseDraftStore = koinInject()) {
    // remember has no keys, so the draft is read once on first composition and later changes in
    // the store are not picked up while this screen stays composed.
    val draft = remember { store.draft }
    // A blank or whitespace-only case name is swapped for a placeholder so the card never shows an
    // empty title.
    var title = draft.info.caseName
    if (title.isBlank()) {
        title = "未命名案件"
    }
    val description = draft.info.synopsis
    val image = draft.info.cover
    // 优先使用已上传的封面，否则回退到封面地址
    val cover = if (image != null) image.showUrl else draft.info.coverLocalUri
    // The description is passed through unchanged, so an empty synopsis leaves the description
    // area blank.
    SubmitConfirmDialog(
        title = title,
        caseDesc = description,
        onConfirmClick = { AppNavigator.navigateUp() },
        coverImage = cover,
        rating = rating,
    )
}

/**
 * Lays out the scaled card, the review notice and the confirm button in one full-screen column,
 * and leaves what happens on confirm to the caller.
 */
@Composable
fun SubmitConfirmDialog(
    title: String,
    caseDesc: String,
    onConfirmClick: () -> Unit,
    coverImage: Any?,
    rating: Int,
) {
    // One stamp state is shared with the card, which reads its scale and alpha on each draw of the
    // stamp layer.
    val stampState = rememberStampAnimation()
    // 星级 = rating + 3，限制在 0..5
    val starCount = (rating + 3).coerceIn(0, 5)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF131313), RectangleShape)
            .statusBarsPadding()
    ) {
        // weight(1f) gives the card all height left after the notice and the button, and
        // BoxWithConstraints exposes the width used to compute the scale.
        BoxWithConstraints(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Dividing Dp by Dp yields a plain Float. A width of 360dp gives scale 1 and a width
            // of 720dp gives scale 2.
            CaseArchiveCard(
                title = title,
                description = caseDesc,
                coverImage = coverImage,
                starCount = starCount,
                stampState = stampState,
                modifier = Modifier.fillMaxSize(),
                scale = maxWidth / 360.dp,
            )
        }
        // Under the card, as the compiled ReviewStatusBoxContent: the case now waits for review.
        Text(
            text = "官方审核案件中...\n(审核状态可在我的案件中查看)",
            modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.dp_20)),
            color = Color(0xFF99907C),
            fontSize = textSizeResource(R.dimen.sp_14),
            lineHeight = textSizeResource(R.dimen.sp_20),
            textAlign = TextAlign.Center,
        )
        // The faint top border separates the button area, and the navigation bar inset is applied
        // before the inner padding so the button stays above the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(dimensionResource(R.dimen.dp_1), Color(0x0DFFFFFF), RectangleShape)
                .navigationBarsPadding()
                .padding(dimensionResource(R.dimen.dp_16))
        ) {
            // Clipping comes before background so the gradient fills only the rounded shape, and
            // indication = null removes the press ripple.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFD6A97A),
                                Color(0xFFC59A6F),
                                Color(0xFFB3875B)
                            )
                        )
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onConfirmClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "知道了",
                    color = Color(0xFF0F0F0F),
                    fontSize = textSizeResource(R.dimen.sp_16),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
