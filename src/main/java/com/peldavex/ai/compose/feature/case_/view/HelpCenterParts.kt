package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.R

/**
 * 帮助中心各段共用的部件（其编译形式见 HelpCenterScreenKt.4.kt / HelpCenterScreen.2.kt）：
 * 段标题 [HelpTitleRow]、创作步骤卡 [HelpItemCard]、"固定与变化" [HelpCenterContent3]、案例拆解 [CaseBriefing]。
 */

/** 一段带颜色的帮助文字；toAnnotatedString 按顺序拼接。 */
data class HelpSpan(val color: Color, val text: String, val bold: Boolean)

/** 段标题：衬线主标题，右侧可带灰色副标题。 */
@Composable
fun HelpTitleRow(title: String, subtitle: String? = null) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_8.resDp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(R.dimen.dp_4.resDp).background(Color(0xFFBF996F), CircleShape))
        Text(title, color = Color(0xFFF2EDE4), fontSize = R.dimen.sp_16.resSp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Serif)
        if (subtitle != null) {
            Text(subtitle, color = Color(0xFF7D7D8A), fontSize = R.dimen.sp_12.resSp)
        }
    }
}

/** 创作步骤卡：编号、标题与标签，说明文字，提示框（金色或灰色），可选的参考示例。 */
@Composable
fun HelpItemCard(step: HelpStep) {
    val shape = RoundedCornerShape(R.dimen.dp_16.resDp)
    val border = if (step.isCompact) Modifier.border(R.dimen.dp_1.resDp, Color(0xFF262630), shape) else Modifier
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1A1A1A), shape)
            .then(border)
            .padding(R.dimen.dp_16.resDp),
        verticalArrangement = Arrangement.spacedBy(R.dimen.dp_10.resDp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_8.resDp)) {
            Text(step.id, color = Color(0xFFBF996F), fontSize = R.dimen.sp_16.resSp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif)
            Text(step.title, color = Color(0xFFF0EBE1), fontSize = R.dimen.sp_14.resSp, fontWeight = FontWeight.SemiBold)
            Text(
                step.subtitle,
                color = Color(0xFF9A9AA8),
                fontSize = R.dimen.sp_10.resSp,
                modifier = Modifier
                    .background(Color(0xFF1B1B22), CircleShape)
                    .border(R.dimen.dp_1.resDp, Color(0xFF2E2E3A), CircleShape)
                    .padding(horizontal = R.dimen.dp_8.resDp, vertical = R.dimen.dp_2.resDp),
            )
        }
        Text(toAnnotatedString(step.spans), fontSize = R.dimen.sp_12.resSp, lineHeight = R.dimen.sp_20.resSp)
        val tipShape = RoundedCornerShape(R.dimen.dp_8.resDp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (step.border) Color(0xCC1A1412) else Color(0xFF171720), tipShape)
                .border(R.dimen.dp_1.resDp, if (step.border) Color(0x59BA8D5B) else Color(0xFF2E2E3E), tipShape)
                .padding(R.dimen.dp_10.resDp),
            horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_6.resDp),
        ) {
            Icon(painterResource(step.tipIcon), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(R.dimen.dp_12.resDp))
            Text(toAnnotatedString(step.extraSpans), fontSize = R.dimen.sp_11.resSp, lineHeight = R.dimen.sp_18.resSp)
        }
        val demo = step.demo
        if (demo != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF0F0F13), tipShape)
                    .border(R.dimen.dp_1.resDp, Color(0xFF22222B), tipShape)
                    .padding(R.dimen.dp_10.resDp),
                verticalArrangement = Arrangement.spacedBy(R.dimen.dp_4.resDp),
            ) {
                Text("参考示例", color = Color(0xFF8E8E9D), fontSize = R.dimen.sp_10.resSp)
                Text(demo, color = Color(0xFFCFCFD8), fontSize = R.dimen.sp_12.resSp, lineHeight = R.dimen.sp_20.resSp)
            }
        }
    }
}

/** "固定与变化"：作者固定的设定与每局生成的真相，左右两张卡。 */
@Composable
fun HelpCenterContent3() {
    Column(verticalArrangement = Arrangement.spacedBy(R.dimen.dp_14.resDp)) {
        HelpTitleRow("固定与变化", "哪些由你决定")
        Row(horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_8.resDp)) {
            HelpCenterSection(
                title = "作者固定", icon = R.drawable.help_tab_compare_icon, titleColor = Color(0xFFBF996F),
                dividerColor = Color(0x33BF996F), gradientColors = listOf(Color(0xFF1E1A16), Color(0xFF141418)),
                borderColor = Color(0x4DBA8D5B), items = listOf("死者", "嫌疑人身份与关系", "地图与可调查区域", "案件背景与氛围"),
                itemIcon = R.drawable.help_faq_q_icon, itemColor = Color(0xFFDFD7CC), extraTitle = "每局都相同",
                sectionBackground = Color(0xFF251B14), extraTitleColor = Color(0xFFE0A96D), modifier = Modifier.weight(1f),
            )
            HelpCenterSection(
                title = "每局生成", icon = R.drawable.help_tab_case_icon, titleColor = Color(0xFF8FB8D0),
                dividerColor = Color(0x338FB8D0), gradientColors = listOf(Color(0xFF161A1E), Color(0xFF141418)),
                borderColor = Color(0x4D6FA8BF), items = listOf("凶手与动机", "证物与线索", "证词细节", "结局"),
                itemIcon = R.drawable.help_tab_case_icon, itemColor = Color(0xFFDFD7CC), extraTitle = "开局时锁定",
                sectionBackground = Color(0xFF14202A), extraTitleColor = Color(0xFF8FB8D0), modifier = Modifier.weight(1f),
            )
        }
    }
}

/** 案例拆解：雾港旧宅命案（文字与顺序同 HelpCenterScreen.2.kt）。 */
@Composable
fun CaseBriefing() {
    val facts = listOf(
        "死者：" to "旧宅主人沈伯川",
        "嫌疑人：" to "养女林晚、管家周谨、律师顾言等六人",
        "地点：" to "书房、花园、地下车库、会客厅",
        "背景：" to "遗嘱公布前夜，暴雨封锁旧宅。",
    )
    val cardShape = RoundedCornerShape(R.dimen.dp_12.resDp)
    Column(verticalArrangement = Arrangement.spacedBy(R.dimen.dp_14.resDp)) {
        HelpTitleRow("案例拆解：雾港旧宅命案")
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1A1A1A), RoundedCornerShape(R.dimen.dp_16.resDp))
                .padding(R.dimen.dp_12.resDp),
            verticalArrangement = Arrangement.spacedBy(R.dimen.dp_10.resDp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_8.resDp)) {
                TagLabel("作者创建的世界", Color(0x26BF996F), Color(0x4DBF996F), Color(0xFFBF996F))
                Text("底层舞台构筑", color = Color(0xFF8E8E99), fontSize = R.dimen.sp_11.resSp)
            }
            Column(
                modifier = Modifier.fillMaxWidth().background(Color(0xFF141413), cardShape)
                    .border(R.dimen.dp_1.resDp, Color(0xFF2A2A33), cardShape).padding(R.dimen.dp_12.resDp),
                verticalArrangement = Arrangement.spacedBy(R.dimen.dp_6.resDp),
            ) {
                facts.forEach { (key, value) ->
                    Text(toAnnotatedString(listOf(HelpSpan(Color(0xFF8E8879), key, false), HelpSpan(Color(0xFFC1BBBF), value, false))), fontSize = R.dimen.sp_12.resSp)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_8.resDp)) {
                TagLabel("玩家每局经历的真相", Color(0x26F5A623), Color(0x4DF5A623), Color(0xFFF5A624))
                Text("多结局动态演绎", color = Color(0xFF8E8E99), fontSize = R.dimen.sp_11.resSp)
            }
            Column(
                modifier = Modifier.fillMaxWidth().background(Color(0xFF15130C), cardShape)
                    .border(R.dimen.dp_1.resDp, Color(0xFF3B2E1D), cardShape).padding(R.dimen.dp_12.resDp),
                verticalArrangement = Arrangement.spacedBy(R.dimen.dp_8.resDp),
            ) {
                TitledNote("第1局", "林晚可能因遗产纠纷作案，停车票藏在地下车库。")
                TitledNote("下1局", "周谨也可能成为凶手，证物与人物证词将随之改变。")
            }
            Box(Modifier.fillMaxWidth().background(Color(0xFF17171B), cardShape).padding(R.dimen.dp_12.resDp)) {
                Text(
                    toAnnotatedString(
                        listOf(
                            HelpSpan(Color(0xFFB3B3BF), "无论哪一局，沈伯川、旧宅、嫌疑人身份与地图始终存在；", false),
                            HelpSpan(Color(0xFFBF996F), "变化的是本局真正发生了什么", true),
                            HelpSpan(Color(0xFFB3B3BF), "。", false),
                        )
                    ),
                    fontSize = R.dimen.sp_12.resSp,
                    lineHeight = R.dimen.sp_20.resSp,
                )
            }
        }
    }
}
