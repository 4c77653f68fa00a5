package ai.feature.mvi

/**
 * 标签分组：时代背景、案件类型、作案动机；[label] 是提示里显示的分组名。
 */
enum class TagCategory(val label: String) {
    BACKGROUND("时代背景"),
    TYPE("案件类型"),
    MOTIVE("作案动机"),
    ;

    /** The category number the tag api takes (caseStoryCate/getId type): 1, 2, 3 in this order. */
    val apiType: Int get() = ordinal + 1
}
