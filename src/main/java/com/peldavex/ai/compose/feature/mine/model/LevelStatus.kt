package com.peldavex.ai.compose.feature.mine.model

/** 等级规则中一级的达成状态（接口 is_complete：1 已达成，2 当前等级，其他 未达成）。 */
enum class LevelStatus {
    REACHED,
    CURRENT,
    UNREACHED,
}
