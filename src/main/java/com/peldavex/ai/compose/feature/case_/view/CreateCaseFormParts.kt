package com.peldavex.ai.compose.feature.case_.view

import ai.feature.mvi.CaseTag
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import resources.R
import sizing.fontSizeResource

// Small pieces of the case-info form (step 1) that its sections call.

/** Section label: white title, optional grey note after it. */
@Composable
fun LabeledText(title: String, note: String? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = Color.White, fontSize = fontSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Medium)
        if (note != null) Text(note, color = Color(0xFF737373), fontSize = fontSizeResource(R.dimen.sp_12))
    }
}

/** The tag and AI sections' title: same as [LabeledText]. */
@Composable
fun OakSectionTitle(title: String, note: String) = LabeledText(title, note)

/** A two-line choice card (privacy); gold border when [selected]. */
@Composable
fun CaseCard(title: String, subtitle: String, selected: Boolean, icon: Int, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier
            .background(Color(0xFF0F0F0F), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .border(dimensionResource(R.dimen.dp_1), if (selected) Color(0xFFC59A6F) else Color(0xFF2B2B33), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.dp_12)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
    ) {
        Icon(painterResource(icon), null, Modifier.size(dimensionResource(R.dimen.dp_16)), tint = Color.Unspecified)
        Text(title, color = if (selected) Color(0xFFC59A6F) else Color.White, fontSize = fontSizeResource(R.dimen.sp_14))
        Text(subtitle, color = Color(0xFF737373), fontSize = fontSizeResource(R.dimen.sp_12))
    }
}

/** An icon + label chip; gold text on a dark fill when [selected]. */
@Composable
fun SelectableChip(label: String, icon: Int, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier
            .background(if (selected) Color(0xFF27272B) else Color.Transparent, RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .clickable(onClick = onClick)
            .padding(vertical = dimensionResource(R.dimen.dp_8)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), null, Modifier.size(dimensionResource(R.dimen.dp_16)), tint = Color.Unspecified)
        Text(label, color = if (selected) Color(0xFFC59A6F) else Color(0xFF8F8F8F), fontSize = fontSizeResource(R.dimen.sp_12))
    }
}

/**
 * One tag group: its label, the tags (selected by id are gold; a tap toggles, a long list wraps), a "+ 自定义"
 * chip that opens the add dialog, and a "×" on user tags that asks to delete them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SectionList(
    label: String,
    tags: List<CaseTag>,
    selectedIds: Set<String>,
    onTagClick: (CaseTag) -> Unit,
    onAddClick: () -> Unit,
    onRemove: (CaseTag) -> Unit,
    showDivider: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
        if (showDivider) Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_1)).background(Color(0xFF27272B)))
        Text(label, color = Color(0xFFB3B1AD), fontSize = fontSizeResource(R.dimen.sp_12))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
        ) {
            tags.forEach { tag ->
                val selected = tag.id in selectedIds
                Row(
                    Modifier
                        .border(dimensionResource(R.dimen.dp_1), if (selected) Color(0xFFC59A6F) else Color(0xFF333333), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .clickable { onTagClick(tag) }
                        .padding(horizontal = dimensionResource(R.dimen.dp_10), vertical = dimensionResource(R.dimen.dp_4)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(tag.name, color = if (selected) Color(0xFFC59A6F) else Color.LightGray, fontSize = fontSizeResource(R.dimen.sp_12))
                    if (tag.isUser) Text(" ×", color = Color(0xFF737373), fontSize = fontSizeResource(R.dimen.sp_12), modifier = Modifier.clickable { onRemove(tag) })
                }
            }
            Text(
                "+ 自定义",
                color = Color(0xFF737373),
                fontSize = fontSizeResource(R.dimen.sp_12),
                modifier = Modifier
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF333333), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                    .clickable(onClick = onAddClick)
                    .padding(horizontal = dimensionResource(R.dimen.dp_10), vertical = dimensionResource(R.dimen.dp_4)),
            )
        }
    }
}
