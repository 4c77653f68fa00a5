/*
 * Shows an editable text area in which mentions appear as inline chips between plain-text fields,
 * and returns every change as one raw string in which each mention is written as {{id}}.
 * MentionTextField splits value.text with findMentions into ordered Text and Mention segments,
 * looks up each mention's name and type through MentionLookup, and lays the segments out in a
 * FlowRow, drawing mentions with MentionChip. The last plain-text segment gets its own field,
 * which a focus requester targets, so a click on the empty area puts typing at the end. Every edit
 * or chip removal rebuilds the whole raw string and passes it to onValueChange with the caret at
 * the end. The parent's value is therefore the single source from which the segments are parsed
 * again on the next composition.
 */
package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import com.peldavex.ai.compose.R
import typography.spResource
import com.peldavex.ai.compose.feature.case.model.MentionLookup
import com.peldavex.ai.compose.feature.case.model.MentionType
import com.peldavex.ai.compose.feature.case.model.findMentions

/**
 * Draws one mention as a rounded, bordered label with an icon before the text. isPerson chooses
 * between the person and evidence colors and icons. When onClick is null no clickable modifier is
 * added, so the chip ignores taps.
 */
@Composable
fun MentionChip(
    text: String,
    isPerson: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    val backgroundColor = if (isPerson) PersonMentionBackground else EvidenceMentionBackground
    val textColor = if (isPerson) PersonMentionText else EvidenceMentionText
    val borderColor = if (isPerson) PersonMentionBorder else EvidenceMentionBorder
    val icon = if (isPerson) R.drawable.close_case_mention_person_icon else R.drawable.close_case_mention_evidence_icon

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .background(backgroundColor)
            .border(dimensionResource(R.dimen.dp_1), borderColor, RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .then(
                if (onClick != null) {
                    // indication = null means a tap shows no ripple. The interaction source is
                    // remembered so it stays the same across recompositions while onClick is
                    // non-null.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                } else {
                    Modifier
                }
            )
            .padding(horizontal = dimensionResource(R.dimen.dp_8), vertical = dimensionResource(R.dimen.dp_2)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))
    ) {
        // Color.Unspecified leaves the drawable's own colors untinted.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
            tint = Color.Unspecified
        )
        Text(
            text = text,
            color = textColor,
            fontSize = spResource(R.dimen.sp_12),
            fontWeight = FontWeight.Medium,
            lineHeight = spResource(R.dimen.sp_16)
        )
    }
}

/**
 * The parent owns value; this composable never changes it directly and only reports whole new
 * values through onValueChange. minHeight is applied as a fixed height, not as a lower bound.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MentionTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    lookup: MentionLookup,
    modifier: Modifier = Modifier,
    minHeight: Dp = dimensionResource(R.dimen.dp_160),
    onMentionClick: ((String) -> Unit)?
) {
    val focusRequester = remember { FocusRequester() }

    // Split the raw text into plain-text and mention segments
    val InputSegments = remember(value.text, lookup) {
        val text = value.text
        val mentions = findMentions(text)
        if (mentions.isEmpty()) {
            // Empty text gives no segments, so there are no leading fields and the trailing field
            // starts empty under the placeholder.
            if (text.isNotEmpty()) listOf(InputSegment.Text(text, 0, text.length)) else emptyList()
        } else {
            val segs = mutableListOf<InputSegment>()
            var currentIndex = 0
            mentions.forEach { token ->
                if (token.start > currentIndex) {
                    val plainText = text.substring(currentIndex, token.start)
                    segs.add(InputSegment.Text(plainText, currentIndex, token.start))
                }

                // Fall back to the raw id when the lookup has no name for it
                val actualName = lookup.findName(token.id)?.takeIf { it.isNotEmpty() } ?: token.id
                // Only MentionType.PERSON gets the person styling later; every other type is drawn
                // with the evidence style.
                val type = lookup.typeOf(token.id)

                segs.add(InputSegment.Mention(token.id, actualName, type, token.start, token.end))
                currentIndex = token.end
            }
            // Text after the last mention becomes a final Text segment, which is split off below
            // as the trailing block.
            if (currentIndex < text.length) {
                val endPlain = text.substring(currentIndex, text.length)
                segs.add(InputSegment.Text(endPlain, currentIndex, text.length))
            }
            segs
        }
    }

    // All segments except a trailing plain-text one, which gets its own editable field
    val freeTextSegments =
        if (InputSegments.isNotEmpty() && InputSegments.last() is InputSegment.Text) {
            // When the text ends with a mention, nothing is dropped and the trailing field is
            // empty, so typing after the last chip goes into that field.
            InputSegments.dropLast(1)
        } else {
            InputSegments
        }

    val trailingTextBlock =
        if (InputSegments.isNotEmpty() && InputSegments.last() is InputSegment.Text) {
            InputSegments.last() as InputSegment.Text
        } else {
            null
        }

    // Raw text of the leading segments, with mentions written back as {{id}}
    val globalFlatText = remember(freeTextSegments) {
        // This prefix is joined with the trailing field's text when the trailing field changes or
        // a chip is removed, so those paths never touch the leading fields' local state.
        buildString {
            freeTextSegments.forEach { seg ->
                when (seg) {
                    is InputSegment.Text -> append(seg.text)
                    is InputSegment.Mention -> append("{{${seg.id}}}")
                }
            }
        }
    }

    // An empty string stands in for a missing trailing block, so the local state below always
    // holds a non-null text.
    val trailing = trailingTextBlock?.text ?: ""
    // Holds the trailing text and its caret. While typing, the parent echoes the same trailing text
    // back, so this state and its caret survive. When the parsed tail differs, for example after
    // completing a mention, the state is reset with the caret at the end.
    val trailingTextValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = trailing,
                selection = TextRange(trailing.length)
            )
        )
    }
    // This runs during composition, so the reset takes effect in the same frame in which the
    // parent's text diverges. When the parent echoes unchanged text, the user's caret is kept.
    if (trailingTextValue.value.text != trailing) {
        trailingTextValue.value = TextFieldValue(text = trailing, selection = TextRange(trailing.length))
    }

    // The height is fixed at minHeight, not used as a minimum; the editing area scrolls vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(minHeight)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .border(width = dimensionResource(R.dimen.dp_1), color = Color(0xFF2A2826), shape = RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .background(Color(0xFF1C1B1A))
    ) {
        // A fixed-width gutter with a one-pixel divider sits left of the editing area and fills
        // its full height.
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Decorative gutter on the left
            Column(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_32))
                    .fillMaxHeight()
                    .background(Color(0xFF17130E))
                    .padding(top = dimensionResource(R.dimen.dp_8)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
            ) {
                // The number of dots is fixed at five, whatever the height or the amount of text.
                for (idx in 0 until 5) {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_8))
                            .clip(CircleShape)
                            .background(Color(0xFF3D3832))
                    )
                }
            }

            // The divider uses the same color as the outer border.
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_1))
                    .fillMaxHeight()
                    .background(Color(0xFF2A2826))
            )
        }

        // Editing area; a click anywhere focuses the trailing text field
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { focusRequester.requestFocus() }
                .verticalScroll(rememberScrollState())
                .padding(
                    start = dimensionResource(R.dimen.dp_8),
                    top = dimensionResource(R.dimen.dp_12),
                    end = dimensionResource(R.dimen.dp_16),
                    bottom = dimensionResource(R.dimen.dp_12)
                )
        ) {
            // Placeholder while there is no text
            if (value.text.isEmpty()) {
                // The placeholder is drawn in the same Box as the FlowRow, so the empty trailing
                // field sits on top of it and still receives input.
                Text(
                    text = "在此详细记录推演过程与犯罪事实，如同撰写最终审讯笔录...",
                    color = Color(0xFF4A4540),
                    fontSize = spResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                    lineHeight = spResource(R.dimen.sp_20)
                )
            }

            // Mention chips and plain text flowing inline
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6))
            ) {
                // Rendering connected mention chips and plain text segments
                freeTextSegments.forEachIndexed { index, segment ->
                    when (segment) {
                        is InputSegment.Text -> {
                            // The caret is kept locally; the value is reset from the parent's text,
                            // with the caret at the segment's end, whenever the texts differ. An
                            // edit only sticks if the parent feeds the new value back.
                            val segmentValue = remember { mutableStateOf(TextFieldValue(text = segment.text, selection = TextRange(segment.text.length))) }
                            if (segmentValue.value.text != segment.text) {
                                segmentValue.value = TextFieldValue(text = segment.text, selection = TextRange(segment.text.length))
                            }
                            BasicTextField(
                                value = segmentValue.value,
                                onValueChange = { innerValue ->
                                    segmentValue.value = innerValue
                                    val updatedText = freeTextSegments.mapIndexed { idx, item ->
                                        when (item) {
                                            is InputSegment.Text -> {
                                                // Only the segment at this index takes the edited
                                                // text; other Text segments keep their parsed text
                                                // and mentions are written back as {{id}}. For
                                                // segments a, {{p1}}, b with "b" edited to "bc", the
                                                // result is "a{{p1}}bc", and the trailing text is
                                                // appended after it.
                                                if (idx == index) innerValue.text else item.text
                                            }
                                            is InputSegment.Mention -> "{{${item.id}}}"
                                        }
                                    }.joinToString("")

                                    val trailingText = trailingTextValue.value.text
                                    val fullSync = updatedText + trailingText
                                    onValueChange(
                                        TextFieldValue(
                                            text = fullSync,
                                            selection = TextRange(fullSync.length)
                                        )
                                    )
                                },
                                textStyle = TextStyle(
                                    fontSize = spResource(R.dimen.sp_14),
                                    color = Color.White,
                                    lineHeight = TextUnit(23f, TextUnitType.Sp)
                                ),
                                singleLine = false
                            )
                        }
                        is InputSegment.Mention -> {
                            // This comparison decides the isPerson flag, which selects both the
                            // chip's colors and its icon.
                            val isPerson = segment.type == MentionType.PERSON
                            MentionChip(
                                text = segment.name,
                                isPerson = isPerson,
                                onClick = {
                                    if (onMentionClick != null) {
                                        // With a handler, the tap only reports the id and the text
                                        // is left unchanged.
                                        onMentionClick(segment.id)
                                    } else {
                                        // Without a click handler, clicking a chip removes the mention
                                        val mentionTextToRemove = "{{${segment.id}}}"
                                        // replace removes every occurrence of this id's token in
                                        // the leading text. "x{{p}}y{{p}}z" becomes "xyz", so
                                        // repeated mentions of one id disappear together.
                                        val freshText = globalFlatText.replace(mentionTextToRemove, "")
                                        val finalSyncText = freshText + trailingTextValue.value.text
                                        // The caret is placed at the end of the whole text, the
                                        // same as in the edit paths. The trailing text is appended
                                        // unchanged, so removing a chip leaves what the user typed
                                        // after the last mention intact.
                                        onValueChange(
                                            TextFieldValue(
                                                text = finalSyncText,
                                                selection = TextRange(finalSyncText.length)
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
                }

                // Trailing plain text
                BasicTextField(
                    value = trailingTextValue.value,
                    onValueChange = { trail ->
                        trailingTextValue.value = trail
                        val finalSyncText = globalFlatText + trail.text
                        onValueChange(TextFieldValue(text = finalSyncText, selection = TextRange(finalSyncText.length)))
                    },
                    modifier = Modifier.focusRequester(focusRequester),
                    textStyle = TextStyle(
                        fontSize = spResource(R.dimen.sp_14),
                        color = Color.White,
                        lineHeight = TextUnit(23f, TextUnitType.Sp)
                    ),
                    singleLine = false
                )
            }
        }
    }
}
