/*
 * Compose building blocks for a help center screen. HelpCenterFaqContent shows a fixed list of
 * Chinese question-and-answer pairs as stacked cards under a heading row. TabButton is a
 * pill-shaped toggle whose colors and font weight follow a selected flag supplied by the caller.
 * TagLabel is a small bordered label whose colors all come from its caller. The preview calls
 * HelpCenterScreen with two do-nothing lambdas. None of these functions holds state of its own
 * beyond a remembered interaction source and remembered lambdas.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.R

/**
 * Has internal visibility, so it can only be used inside this module. The outer column spaces the
 * heading and the card list dp_14 apart, while the cards are spaced dp_10 apart inside the inner
 * column.
 */
@Composable
internal fun HelpCenterFaqContent() {
    // Each entry pairs a question with its answer, and the cards appear in list order. The list is
    // not remembered, so it is built again on every recomposition.
    val items = listOf(
        "怎么固定每局的作案人？" to "创建嫌疑人角色时，可打开作案人开关，但这会导致您的案件每局都会导向同一结局，我们并不建议您这样做。",
        "为什么可以不固定的作案人？" to "因为您如果在创建嫌疑人角色时未选择任何人为作案人，那么作案人则由系统在玩家开局时生成。这样同一个案件可以反复游玩，每次都有不同答案。",
        "死者会变吗？" to "不会。死者是案件世界的核心，应由创作者固定设定。嫌疑人与死者的关系，也围绕这位固定死者建立。",
        "同一局里凶手会变吗？" to "不会。进入本局后，真相已经锁定。玩家的调查会逐步接近真相，而不会改变真相。",
        "证物需要我创建吗？" to "不需要。你只需提供可调查的地图与区域；系统会根据本局真相生成相应证物和线索。",
        "嫌疑人为什么都要和死者有关？" to "每位嫌疑人都需要有接近案件、产生矛盾或具备作案可能的理由。这样无论系统选择谁成为凶手，案件逻辑都能成立。",
        "我可以重新开案吗？" to "可以。重新开案会生成一套新的真相，包括凶手、动机、证物与结局。"
    )

    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_14))) {
        // The heading row is placed first in the outer column, so the dp_14 gap separates it from
        // the first card.
        HelpTitleRow("常见问题", "创作答疑")
        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))) {
            // Each Pair is destructured into its question and answer. No keys are given, so the
            // cards are identified only by their position in the list.
            items.forEach { (q, a) ->
                // One card per question with its answer below
                Column(modifier = Modifier.fillMaxWidth(1f).background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(R.dimen.dp_16))).padding(dimensionResource(R.dimen.dp_16)), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))) {
                        // The badge is a 20 dp circle. Its fill and border use the same RGB value,
                        // with alpha 0x33 for the fill and 0x66 for the border, so the ring reads
                        // stronger than the fill.
                        Box(modifier = Modifier.size(dimensionResource(R.dimen.dp_20)).background(Color(0x33BF996F), CircleShape).border(dimensionResource(R.dimen.dp_1), Color(0x66BF996F), CircleShape), contentAlignment = Alignment.Center) {
                            // Color.Unspecified leaves the drawable's own colors untinted.
                            Icon(painter = painterResource(R.drawable.help_faq_q_icon), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_10)), tint = Color.Unspecified)
                        }
                        // dimensionResource yields a Dp with the font scale already applied, so it
                        // is converted back to sp through the density because fontSize takes a TextUnit.
                        Text(text = q, color = Color(0xFFF0EBE1), fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_14).toSp() }, fontWeight = FontWeight.Medium)
                    }
                    // The start padding indents the answer away from the badge column. Its line
                    // height is converted from a dimension to sp in the same way as its font size.
                    Text(text = a, modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_28)), color = Color(0xFFB8B8C2), fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_12).toSp() }, lineHeight = with(LocalDensity.current) { dimensionResource(R.dimen.sp_20).toSp() })
                }
            }
        }
    }
}

/**
 * Stateless: the caller owns the selected flag and decides what happens in onClick. The selected
 * flag switches the background, border, tint and font weight together.
 */
@Composable
fun TabButton(
    iconRes: Int,
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val backgroundColor = Color(if (selected) 0xFF211D18 else 0xFF1A1A1A)
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
    // Padding comes after clickable in the chain, so the tap target includes the padded area. The
    // indication is null, so no ripple is drawn on press.
    Row(
        modifier = Modifier
            .background(backgroundColor, shape)
            .border(dimensionResource(R.dimen.dp_1), if (selected) Color(0x66BA8D5B) else Color(0xFF272730), RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.dp_13), vertical = dimensionResource(R.dimen.dp_7)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon tint and the text color use the same pair of values, so both switch together
        // when the tab is selected.
        val iconTint = if (selected) Color(0xFFE0B77E) else Color(0xFFA0A0AB)
        Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_10)), tint = iconTint)
        Text(
            text = title,
            color = if (selected) Color(0xFFE0B77E) else Color(0xFFA0A0AB),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_12).toSp() },
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
        )
    }
}

@Composable
fun TagLabel(text: String, backgroundColor: Color, borderColor: Color, textColor: Color) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_4))
    // The caller's colors fill the background, border and text. The 9 dp and 3 dp padding sit
    // inside the 4 dp rounded border.
    Box(modifier = Modifier.background(backgroundColor, shape).border(dimensionResource(R.dimen.dp_1), borderColor, RoundedCornerShape(dimensionResource(R.dimen.dp_4))).padding(horizontal = dimensionResource(R.dimen.dp_9), vertical = dimensionResource(R.dimen.dp_3))) {
        Text(text = text, color = textColor, fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_10).toSp() }, fontWeight = FontWeight.Medium)
    }
}

@Composable
fun HelpCenterScreenPreview() {
    // Renders the screen with no-op callbacks
    val firstCallback: () -> Unit = remember { {} }
    // Wrapping each lambda in remember keeps the same instance across recompositions of the
    // preview.
    val secondCallback: () -> Unit = remember { {} }
    HelpCenterScreen(firstCallback, secondCallback)
}
