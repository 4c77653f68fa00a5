/*
 * A stateless composable that draws a fixed help section: a heading from HelpTitleRow followed by
 * two cards. The first card explains case creation with an icon heading, a TagLabel and two
 * rich-text blocks. The second card shows the creation flow as two rows of three SelectableOption
 * tiles joined by a down arrow, then a closing note. Every coloured paragraph is a list of
 * HelpSpan values that toAnnotatedString joins. All sizes come from dimen resources through
 * dimensionResource and spResource, and no state or callbacks are involved.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.R
import typography.spResource

// Quick start section of the help center: what creating a case means and how the creation flow works.
@Composable
fun HelpCenterContent() {
    // The outer column only stacks the heading and the two cards with dp_14 gaps. Each card uses
    // fillMaxWidth, so it takes the full width the parent allows.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_14)),
    ) {
        HelpTitleRow("快速入门")
        // The gradient runs from 0xFF1A1A20 to 0xFF141418 and is clipped to the dp_16 rounded
        // shape. Background comes before padding, so the gradient also covers the dp_10 inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(listOf(Color(0xFF1A1A20), Color(0xFF141418))),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_16)),
                )
                .padding(dimensionResource(R.dimen.dp_10)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
        ) {
            // SpaceBetween pushes the icon-and-heading group to the start and the tag to the end.
            // Vertical centring lines up the dp_14 icon with the taller sp_16 text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                    // Color.Unspecified turns off tinting, so the drawable keeps its own colours.
                    // A null contentDescription leaves the icon out of accessibility
                    // announcements.
                    Icon(painter = painterResource(R.drawable.help_what_icon), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_14)), tint = Color.Unspecified)
                    Text("什么是创建案件？", color = Color(0xFFBF996F), fontSize = spResource(R.dimen.sp_16), fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Serif)
                }
                // The first two colours share the RGB value C99B6D, at alpha 0x26 (about 15%) and
                // 0x4D (about 30%). The third colour is the same hue family, fully opaque.
                TagLabel("核心机制", Color(0x26C99B6D), Color(0x4DC99B6D), Color(0xFFE5B985))
            }
            // The fill is 0xCC alpha, about 80% opaque. The dp_1 border uses 0x40 alpha, about
            // 25%, and the same dp_12 shape, so the outline follows the rounded corners. Padding
            // comes last so the text sits dp_13 inside the border.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xCC0E0E11), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .border(dimensionResource(R.dimen.dp_1), Color(0x40BA8D5B), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .padding(dimensionResource(R.dimen.dp_13)),
            ) {
                // toAnnotatedString joins the spans in list order. Only the middle span has a
                // different colour and a true flag, which sets that phrase apart from the
                // surrounding sentence.
                Text(
                    text = toAnnotatedString(listOf(HelpSpan(Color(0xFFF0E6D6), "创建案件，", false), HelpSpan(Color(0xFFF5A623), "不是预先写好唯一答案", true), HelpSpan(Color(0xFFF0E6D6), "。", false))),
                    fontSize = spResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                    lineHeight = spResource(R.dimen.sp_22),
                )
            }
            // This body text sits straight in the card, without an inset box. All three spans pass
            // false, so only the middle span's colour 0xFFE2B686 marks it out.
            Text(
                text = toAnnotatedString(
                    listOf(
                        HelpSpan(Color(0xFFB8B8C2), "你需要搭建一个固定的案件世界：", false),
                        HelpSpan(Color(0xFFE2B686), "死者、嫌疑人、地点与案件氛围（案件基本情况）", false),
                        HelpSpan(Color(0xFFB8B8C2), "。每位玩家开始新的一局时，系统会基于你的设定生成并锁定本局的凶手、动机、证物与结局。", false),
                    )
                ),
                fontSize = spResource(R.dimen.sp_12),
                lineHeight = spResource(R.dimen.sp_20),
            )
        }
        // Unlike the first card, this one uses a solid 0xFF1A1A1A fill and dp_14 spacing between
        // its parts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                .padding(dimensionResource(R.dimen.dp_10)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_14)),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                    Icon(painter = painterResource(R.drawable.help_flow_icon), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_14)), tint = Color.Unspecified)
                    Text("一张图看懂创作流程", color = Color(0xFFDEDEDE), fontSize = spResource(R.dimen.sp_14), fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Serif)
                }
                // The caption is plain grey sp_11 text on the right, where the first card has a
                // TagLabel.
                Text("动态演化体系", color = Color(0xFF7D7D8A), fontSize = spResource(R.dimen.sp_11))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF101014), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF23232C), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .padding(dimensionResource(R.dimen.dp_15)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
            ) {
                // Modifier.weight exists only in RowScope. With weight 1f each, the three tiles
                // share equally the width left after two dp_8 gaps. For example, a 300dp row gives
                // (300 − 16) / 3 ≈ 94.7dp per tile.
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                    SelectableOption("第一步", "案件设定", false, Modifier.weight(1f))
                    SelectableOption("第二步", "角色设定", false, Modifier.weight(1f))
                    SelectableOption("第三步", "现场地图", false, Modifier.weight(1f))
                }
                // A full-width row with centred arrangement places the dp_8 by dp_12 arrow in the
                // horizontal middle, between the two tile rows.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    Icon(painter = painterResource(R.drawable.help_arrow_down_icon), contentDescription = null, modifier = Modifier.width(dimensionResource(R.dimen.dp_8)).height(dimensionResource(R.dimen.dp_12)), tint = Color.Unspecified)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                    // This row passes true where the first row passes false, so the two rows
                    // differ only by that flag and by their labels.
                    SelectableOption("发布创作", "发布案件", true, Modifier.weight(1f))
                    SelectableOption("玩家侧", "玩家开局", true, Modifier.weight(1f))
                    SelectableOption("动态锁定", "生成本局真相", true, Modifier.weight(1f))
                }
            }
            // The closing note sits in its own 0xFF141419 box. Like the other paragraphs, it is
            // built from three spans with only the middle one recoloured.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF141419), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .padding(dimensionResource(R.dimen.dp_12)),
            ) {
                Text(
                    text = toAnnotatedString(
                        listOf(
                            HelpSpan(Color(0xFFA9A9B5), "同一个案件可以反复游玩；", false),
                            HelpSpan(Color(0xFFE5C095), "每次重新开案，真相都可能不同", false),
                            HelpSpan(Color(0xFFA9A9B5), "，但同一局中的真相始终固定，可以被推理出来。", false),
                        )
                    ),
                    fontSize = spResource(R.dimen.sp_12),
                    lineHeight = spResource(R.dimen.sp_20),
                )
            }
        }
    }
}
