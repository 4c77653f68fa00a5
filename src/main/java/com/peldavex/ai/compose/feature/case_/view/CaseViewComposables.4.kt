/*
 * Renders three pieces of case-editing UI: a tag board grouped by category, a multi-line text
 * input that keeps itself in view while typing, and an action bar that pairs a title with that
 * input. TagGroupList walks every CaseTagCategory, reads the available tags from the board and the
 * selected ids from the state, and hands SectionList callbacks already bound to that category.
 * CaseActionBar embeds EditableTextField and forwards each edit through onBack. The caller
 * therefore owns the text and must pass changed text back in for it to appear. The file-level
 * opt-in covers experimental foundation APIs such as the bring-into-view requester.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import ai.feature.mvi.CaseTag
import ai.feature.mvi.CaseTagBoard
import casetag.CaseTagCategory
import casetag.CaseTagState
import com.peldavex.ai.compose.core.ui.keyboard.BringIntoViewOnTextChangeController
import resources.R
import sizing.fontSizeResource

@Composable
fun TagGroupList(
    tagBoard: CaseTagBoard,
    state: CaseTagState,
    onTagAdd: (CaseTagCategory, CaseTag) -> Unit,
    onCategory: (CaseTagCategory) -> Unit,
    onTagRemove: (CaseTagCategory, CaseTag) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .border(dimensionResource(R.dimen.dp_1), Color(0xFF27272B), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.dp_14)),
    ) {
        OakSectionTitle("案件标签", "（每组最多选 2 个，可自定义添加）")
        // Categories render in enum declaration order. The index only sets SectionList's last
        // argument, which is false for the first category and true for the rest; for example,
        // three categories give false, true, true.
        CaseTagCategory.entries.forEachIndexed { index, category ->
            val tags = tagBoard.tags(category)
            // Selection is compared by tag id, so repeated ids collapse into one entry, and a
            // category with nothing selected yields an empty set.
            val selected = state.tagsFor(category).map { it.id }.toSet()
            SectionList(
                category.label,
                tags,
                selected,
                { onTagAdd(category, it) },
                { onCategory(category) },
                { onTagRemove(category, it) },
                index != 0,
            )
        }
    }
}

@Composable
fun EditableTextField(
    text: String,
    placeholder: String,
    onChange: (String) -> Unit,
) {
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    // Keyed on the requester and the scope, so the controller is built once and rebuilt only if
    // either of them changes across recompositions.
    val bringIntoView = remember(requester, scope) { BringIntoViewOnTextChangeController(requester, scope) }
    val borderWidth = dimensionResource(R.dimen.dp_1)
    val cornerRadius = dimensionResource(R.dimen.dp_2)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.dp_120))
            .background(Color(0xFF0F0F0F), RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
            // Outline drawn behind the content rather than with a border modifier
            .drawBehind {
                // drawBehind covers the box's full size before padding, and the stroke is centred
                // on that edge, so half its width falls outside the bounds. The corner radius
                // matches the background shape's dp_2.
                drawRoundRect(
                    color = Color(0xFF333333),
                    cornerRadius = CornerRadius(cornerRadius.toPx()),
                    style = Stroke(width = borderWidth.toPx()),
                )
            }
            .padding(horizontal = dimensionResource(R.dimen.dp_9), vertical = dimensionResource(R.dimen.dp_13))
            .bringIntoViewRequester(bringIntoView.requester),
    ) {
        // The new value goes to the caller first, then to the controller's sync. The field keeps
        // no text of its own and shows an edit only once the caller passes the new text back in.
        BasicTextField(
            value = text,
            onValueChange = { onChange(it); bringIntoView.sync(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = Color.LightGray,
                fontSize = fontSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
                lineHeight = fontSizeResource(R.dimen.sp_20),
            ),
            cursorBrush = SolidColor(Color(0xFFC59A6F)),
            decorationBox = { inner ->
                Column {
                    // The check reads the text parameter, not the field's inner value, so the
                    // placeholder stays until the caller echoes a non-empty string. It sits above
                    // inner() in the Column instead of overlaying it.
                    if (text.isEmpty()) Text(placeholder, fontSize = fontSizeResource(R.dimen.sp_12), color = Color(0xFF475569))
                    inner()
                }
            },
        )
    }
}

/**
 * onBack receives every edit of the text area. aiLabel is that area's current text and aiHint its
 * placeholder.
 */
@Composable
fun CaseActionBar(
    title: String,
    subtitle: String,
    aiLabel: String,
    aiHint: String,
    onBack: (String) -> Unit,
    onAction: () -> Unit,
    useActions: Boolean,
    onSecondary: () -> Unit,
    secondary: Boolean = true,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.dp_16)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SpaceBetween puts the title at the start and the control group at the end of the
            // row.
            OakSectionTitle(title, subtitle)
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.dp_3)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label and its divider show only when useActions is true. The row's click
                // calls onSecondary with no ripple, because indication is null.
                if (useActions) {
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onSecondary,
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "撤回",
                            color = Color(0xFF555555),
                            fontSize = fontSizeResource(R.dimen.sp_12),
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
                        // The divider is 1 by 10 dp, filled with white at alpha 0x0D, about 5%
                        // opacity, and separates the label from the icon.
                        Box(
                            modifier = Modifier
                                .width(dimensionResource(R.dimen.dp_1))
                                .height(dimensionResource(R.dimen.dp_10))
                                .background(Color(0x0DFFFFFF), RectangleShape),
                        )
                    }
                }
                // Unlike the label row, the icon is clickable with the default indication. It
                // calls onAction with no arguments.
                Icon(
                    painter = painterResource(R.drawable.case_ai_spark_icon),
                    contentDescription = "AI 润色",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_20))
                        .clickable { onAction() },
                    tint = Color.Blue,
                )
            }
        }
        // The field starts at dp_120 tall and grows with its content, so the action bar's height
        // follows the length of aiLabel.
        EditableTextField(
            text = aiLabel,
            onChange = onBack,
            placeholder = aiHint,
        )
    }
}
