package ai.feature.mvi

/**
 * 标签分组：时代背景、案件类型、作案动机；[label] 是提示里显示的分组名。
 */
enum class TagCategory(val label: String) {
    BACKGROUND("时代背景"),
    TYPE("案件类型"),
    MOTIVE("作案动机"),
}
