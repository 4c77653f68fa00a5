/*
 * Keeps three category tag lists as an immutable value: getTags maps a TagCategory to its list,
 * and addTag returns a copied board with one tag appended.
 */
package ai.feature.mvi

/**
 * 标签板，按 category 分组
 */
data class CaseTagBoard(
    val background: List<CaseTag> = emptyList(),
    val type: List<CaseTag> = emptyList(),
    val motive: List<CaseTag> = emptyList(),
) {
    fun getTags(category: TagCategory): List<CaseTag> = when (category) {
        TagCategory.BACKGROUND -> background
        TagCategory.TYPE -> type
        TagCategory.MOTIVE -> motive
    }

    /** The tag list's name for [getTags]. */
    fun tags(category: TagCategory): List<CaseTag> = getTags(category)

    fun addTag(category: TagCategory, tag: CaseTag): CaseTagBoard {
        val list = getTags(category)
        // An id already in that category returns this board unchanged; other categories are not
        // checked.
        if (list.any { it.id == tag.id }) return this
        return when (category) {
            TagCategory.BACKGROUND -> copy(background = background + tag)
            TagCategory.TYPE -> copy(type = type + tag)
            TagCategory.MOTIVE -> copy(motive = motive + tag)
        }
    }
}
