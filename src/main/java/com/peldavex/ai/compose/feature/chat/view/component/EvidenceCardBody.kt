/*
 * Draws the evidence paper card that fills its dialog: a half-transparent scrim, then a centred
 * paper background sized to fit the window. On the paper sit a scrolling block with the title, an
 * optional image and text lines, then a framed action button and, when a discard callback is
 * given, a discard link below it. The card holds no state of its own: it only reads its parameters
 * and reports taps through onSave and onDiscard. The enabled flag gates the button's clicks while
 * dimmed only fades it, so the caller keeps the two in step.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import typography.spResource
import resources.R
import scaling.adaptiveDp
import scaling.adaptiveSp

/**
 * A blank description, discoverySource or discoverySummary hides its line. A null imageUrl drops
 * the picture, and a null onDiscard removes the discard link and shrinks the bottom padding.
 */
@Composable
internal fun EvidenceCardBody(
    title: String,
    imageUrl: Any?,
    description: String,
    discoverySource: String,
    discoverySummary: String,
    onSave: () -> Unit,
    buttonText: String,
    onDiscard: (() -> Unit)?,
    enabled: Boolean,
    dimmed: Boolean,
) {
    // BoxWithConstraints exposes the maxWidth and maxHeight of the dialog window, and the paper
    // size is computed from them.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(ScrimColor),
    ) {
        // The paper keeps its aspect ratio and fits both the horizontal and the vertical margins.
        val paperWidth = minOf(
            maxWidth - dimensionResource(R.dimen.dp_30) * 2,
            (maxHeight - dimensionResource(R.dimen.dp_28) * 2) * 0.704955f,
        )
        // The width is the smaller of the horizontal space and the vertical space times 0.704955,
        // and aspectRatio then sets the height to the width divided by that same ratio, so the
        // paper never overflows either margin. For example, with 300dp of width and 500dp of
        // height left after the margins, 500 × 0.704955 ≈ 352.5 loses to 300, giving a paper about
        // 300 × 425.6dp.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(paperWidth)
                .aspectRatio(0.704955f),
        ) {
            // FillBounds stretches the paper art to exactly the size the ratio above produced.
            Image(
                painter = painterResource(R.drawable.evidence_paper_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // The padding keeps the content inside the drawn paper edges. The bottom inset is
            // larger when a discard callback exists, because the link adds a row under the button.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = dimensionResource(R.dimen.dp_28),
                        end = dimensionResource(R.dimen.dp_25),
                        top = adaptiveDp(42),
                        bottom = if (onDiscard != null) {
                            dimensionResource(R.dimen.dp_32)
                        } else {
                            dimensionResource(R.dimen.dp_22)
                        },
                    ),
            ) {
                // weight(1f) gives this column all the height left after the button and the
                // optional discard row. Those stay pinned at the bottom while long text scrolls
                // here instead of pushing them off the paper.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = adaptiveDp(18))
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
                ) {
                    Text(
                        text = title,
                        color = PoliceEvidenceText,
                        fontSize = spResource(R.dimen.sp_18),
                        lineHeight = spResource(R.dimen.sp_32),
                        letterSpacing = adaptiveSp(0.6),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Serif,
                    )

                    // A null imageUrl emits nothing, and because spacedBy only spaces children
                    // that are present, no empty gap is left.
                    imageUrl?.let {
                        // The model is passed to Coil unchanged, and Crop fills the 3:2 slot by
                        // trimming the overflow instead of letterboxing.
                        AsyncImage(
                            model = it,
                            contentDescription = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.5f)
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                                .background(Color(0x1461290A))
                                .border(
                                    width = dimensionResource(R.dimen.dp_1),
                                    color = Color(0x3361290A),
                                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_2)),
                                ),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // isNotBlank also hides strings made only of whitespace, not just empty ones.
                    if (description.isNotBlank()) {
                        Text(
                            text = description,
                            color = PoliceEvidenceSoft,
                            fontSize = spResource(R.dimen.sp_14),
                            lineHeight = spResource(R.dimen.sp_22),
                            fontFamily = FontFamily.Serif,
                        )
                    }

                    if (discoverySource.isNotBlank()) {
                        // The source follows a fixed label prefix, and both are left out together
                        // when the value is blank.
                        Text(
                            text = "发现方式：$discoverySource",
                            color = PoliceEvidenceSoft,
                            fontSize = spResource(R.dimen.sp_14),
                            lineHeight = spResource(R.dimen.sp_22),
                            fontFamily = FontFamily.Serif,
                        )
                    }

                    if (discoverySummary.isNotBlank()) {
                        // Same rule as the source line: a blank summary hides the whole labelled
                        // line.
                        Text(
                            text = "线索：$discoverySummary",
                            color = PoliceEvidenceSoft,
                            fontSize = spResource(R.dimen.sp_14),
                            lineHeight = spResource(R.dimen.sp_22),
                            fontFamily = FontFamily.Serif,
                        )
                    }
                }

                // The button's height follows its width through the 4.3175964 ratio, so 300dp wide
                // gives about 69.5dp tall. Alpha fades the frame and the label together. With no
                // indication no ripple shows, and when enabled is false taps never reach onSave.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4.3175964f)
                        .alpha(if (dimmed) 0.5f else 1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = enabled,
                            onClick = onSave,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The frame is declared before the label, so the Text is drawn on top of it
                    // inside the Box.
                    Image(
                        painter = painterResource(R.drawable.evidence_btn_frame),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                    Text(
                        text = buttonText,
                        color = PoliceEvidenceAction,
                        fontSize = spResource(R.dimen.sp_16),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Serif,
                        textAlign = TextAlign.Center,
                    )
                }

                // The link appears only when a callback is given, with a spacer separating it from
                // the button. Like the button, it shows no ripple.
                onDiscard?.let { discard ->
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
                    Text(
                        text = "丢弃",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = discard,
                            ),
                        color = PoliceEvidenceAction,
                        fontSize = spResource(R.dimen.sp_14),
                        fontFamily = FontFamily.Serif,
                        lineHeight = spResource(R.dimen.sp_22),
                    )
                }
            }
        }
    }
}
