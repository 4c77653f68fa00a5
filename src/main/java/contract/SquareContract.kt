package contract

/** 广场：筛选选项与筛选状态。 */
object SquareContract {

    /** 一个筛选选项：显示的名字和分类 id（id 为 null 的“全部”不按这一维度筛选）。 */
    data class FilterOption(val label: String, val id: Int?)

    /** 筛选状态：当前选中的 tab。 */
    data class FilterState(val selectedIndex: Int = 0)

    /** 分类加载之前每个维度只有“全部”一项。 */
    val defaultOptions: List<FilterOption> = listOf(FilterOption("全部", null))
}
