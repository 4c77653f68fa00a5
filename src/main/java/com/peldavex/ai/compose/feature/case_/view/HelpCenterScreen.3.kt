/*
 * Renders a fixed list of four help-center creation steps as a vertical stack of cards under a
 * title row, with no state of its own. Each step is a HelpStep value built in place. It holds
 * colored text spans, a tip icon, a border and a compact flag, extra spans and a nullable demo
 * string. The outer column puts a dp_14 gap between the title row and the card group, and the
 * inner column puts a dp_12 gap between cards.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import colors.ComposePalette
import dimens.ComposeDimenUtils
import app.resources.DimenIds
import app.resources.DrawableIds

@Composable
fun HelpCreationSteps() {
    // The list is not wrapped in remember, so it is rebuilt on every recomposition. Its contents
    // are constant, so the output never changes. Ids run "1" to "4" in the same order the cards
    // appear.
    val steps = listOf(
        HelpStep(
            id = "1",
            title = "案件设定",
            subtitle = "开局已知事实",
            spans = listOf(
                HelpSpan(ComposePalette(4290296002L), "填写玩家开局就能知道的案件事实。包括", false),
                HelpSpan(ComposePalette(4292788378L), "案件背景、时间、地点、死者", false),
                HelpSpan(ComposePalette(4290296002L), "，以及案件刚发生时的表象。", false)
            ),
            tipIcon = DrawableIds.help_tip_gold_icon,
            border = true,
            extraSpans = listOf(
                HelpSpan(ComposePalette(4290746735L), "不需要填写凶手、作案动机、证物或结局，这些会在每局开案时生成。", false)
            ),
            demo = "“暴雨夜，雾港旧宅主人沈伯川被发现死于书房。宅内与外界失去联系，六名在场者均无法证明自己的清白。”",
            isCompact = true
        ),
        HelpStep(
            id = "2",
            title = "角色设定",
            subtitle = "死者与嫌疑人群像",
            spans = listOf(
                HelpSpan(ComposePalette(4290296002L), "创建死者、嫌疑人与其他关键人物。重点描述人物的", false),
                HelpSpan(ComposePalette(4290746735L), "身份、性格、说话方式、与死者的关系", false),
                HelpSpan(ComposePalette(4290296002L), "，以及他们之间可能存在的矛盾。", false)
            ),
            tipIcon = DrawableIds.help_tip_gray_icon,
            border = false,
            extraSpans = listOf(
                HelpSpan(ComposePalette(4289243320L), "建议不要提前指定谁是凶手。每位嫌疑人都应有合理的嫌疑与动机空间。", false)
            ),
            demo = "“林晚，沈伯川的养女。表面温顺克制，近期因遗产问题与死者发生激烈争执。”",
            isCompact = false
        ),
        HelpStep(
            id = "3",
            title = "地图设定",
            subtitle = "场景与调查区域",
            spans = listOf(
                HelpSpan(ComposePalette(4290296002L), "创建案件中固定存在的场景与可调查区域。地图决定玩家可以去哪里调查；区域决定玩家可以重点搜查什么地方。", false)
            ),
            tipIcon = DrawableIds.help_tip_map_icon,
            border = false,
            extraSpans = listOf(
                HelpSpan(ComposePalette(4289243320L), "不要预先绑定固定证物。系统会根据每局真相，在合适的地点安排线索。", false)
            ),
            demo = "“书房：死者最后出现的地点。可调查书桌、壁炉、书架与暗门区域。”",
            isCompact = false
        ),
        HelpStep(
            id = "4",
            title = "案件规则",
            subtitle = "探案与指控体验",
            spans = listOf(
                HelpSpan(ComposePalette(4290296002L), "设置玩家本局的探案体验。你可以选择开局地点、案件难度、提示数量与结案限制。每次玩家重新开案时，系统都会依据这些规则生成新的案件真相。", false)
            ),
            tipIcon = DrawableIds.help_suggest_icon,
            border = true,
            extraSpans = listOf(
                HelpSpan(ComposePalette(4290746735L), "建议第一次创作选择：", false),
                HelpSpan(ComposePalette(4290746735L), "标准规模、适量提示与一次最终指控", true),
                HelpSpan(ComposePalette(4290746735L), "。", false)
            ),
            demo = null,
            isCompact = false
        )
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(ComposeDimenUtils.dimenDp(DimenIds.dp_14))
    ) {
        // The "4" in this subtitle is hard-coded rather than taken from steps.size, so adding or
        // removing a step means editing this text too.
        HelpTitleRow(
            title = "创作步骤",
            subtitle = "共 4 个核心阶段"
        )

        // The nested column lets cards use their own tighter spacing while counting as a single
        // child of the outer column.
        val stepSpacing = ComposeDimenUtils.dimenDp(DimenIds.dp_12)
        Column(
            verticalArrangement = Arrangement.spacedBy(stepSpacing)
        ) {
            // Creates one card per step in list order.
            steps.forEach { step -> HelpItemCard(step) }
        }
    }
}
