package contract

/** 广场：筛选选项与筛选状态。 */
object SquareContract {

    /** 一个筛选选项：显示的名字和分类 id（id 为 null 的“全部”不按这一维度筛选）。 */
    data class FilterOption(val label: String, val id: Int?) {
        /** 请求里带的取值（id 的文字形式）；“全部”为 null。 */
        val value: String? get() = id?.toString()
    }

    /** 筛选状态：当前选中的 tab 与四个维度（背景、类型、动机、难度）的选项，未选时为“全部”。 */
    data class FilterState(
        val selectedIndex: Int = 0,
        val background: FilterOption = FilterOption("全部", null),
        val type: FilterOption = FilterOption("全部", null),
        val motive: FilterOption = FilterOption("全部", null),
        val difficulty: FilterOption = FilterOption("全部", null),
    )

    /** 分类加载之前每个维度只有“全部”一项。 */
    val defaultOptions: List<FilterOption> = listOf(FilterOption("全部", null))

    /** 三个 tab（优质、热门、最新）的列表类型，作请求的 type，也作各 tab 列表 view model 的 key。 */
    val tabKeys: List<String> = listOf("1", "2", "3")

    /** 难度：取值即案件的 difficulty（0 普通、1 困难、2 硬核）。 */
    val difficultyOptions: List<FilterOption> = listOf(
        FilterOption("全部", null),
        FilterOption("普通", 0),
        FilterOption("困难", 1),
        FilterOption("硬核", 2),
    )
}
