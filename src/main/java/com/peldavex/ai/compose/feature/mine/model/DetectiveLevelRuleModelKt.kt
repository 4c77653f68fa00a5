/*
 * Provides a fixed fallback list of three detective rule entries, each with a title, a drawable
 * icon and description text, which the getter below returns. The JvmName annotation pins the class
 * name that Java callers see.
 */
@file:JvmName("DetectiveLevelRuleModelKt")

package com.peldavex.ai.compose.feature.mine.model

const val ZERO_VALUE = 0
private const val IS_COMPLETE_REACHED = 1
private const val IS_COMPLETE_CURRENT = 2

//兜底数据
private val defaultDetectiveRules = listOf(
    DetectiveRuleInfo(
        title = "案件结案获得经验",
        iconResId = app.resources.DrawableIds.case_level_rule1_icon,
        description = "经验获得会根据案件难度与推理完成度有所浮动，常规案件经验值300，困难案件经验值390，硬核案件经验值450"
    ),
    DetectiveRuleInfo(
        title = "VIP尊享探案特权加成",
        iconResId = app.resources.DrawableIds.case_level_rule2_icon,
        description = "开通尊享会员可享受探案经验 +20% 加速获取收益"
    ),
    DetectiveRuleInfo(
        title = "关于固定凶手案件胜率规则",
        iconResId = app.resources.DrawableIds.case_level_rule3_icon,
        description = "对于每局都固定凶手的案件，玩家在首次成功找出凶手后，后续重复游玩的结果将不再计入个人探案胜率及案件胜率"
    )
)
/**
 * Returns the same list instance on every call, since it is built once when the file class
 * initializes.
 */
fun getDefaultDetectiveRules(): List<DetectiveRuleInfo> = defaultDetectiveRules
