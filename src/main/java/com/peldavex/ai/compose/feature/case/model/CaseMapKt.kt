/*
 * Sets the limits on markers and maps, and places markers on a map. randomFreePositions spreads
 * new markers over a 3×2 grid of normalized coordinates and avoids cells already in use.
 * keepSingleHighlight leaves one start point across a list of maps.
 */
@file:JvmName("CaseMapKt")

package com.peldavex.ai.compose.feature.case.model

import kotlin.random.Random

const val MAX_MARKER_COUNT = 6
const val MAX_MAP_COUNT = 5

private const val POSITION_COLS = 3
private const val POSITION_ROWS = 2

/**
 * 为 [count] 个新物件生成随机位置。
 * 将 3×2 网格随机排序后取前 [count] 个未被 [occupied] 占用的格子，每格内再随机一点偏移，保证物件彼此分开且随机。
 * 若空闲格子不足，则改用全部格子（可能与已占位置重叠）；最多返回格子总数个位置。
 */
fun randomFreePositions(
    count: Int,
    occupied: List<Pair<Float, Float>> = emptyList(),
    random: Random = Random.Default,
): List<Pair<Float, Float>> {
    if (count <= 0) return emptyList()
    val cellCount = POSITION_COLS * POSITION_ROWS          // 6
    val order = (0 until cellCount).shuffled(random)
    // Maps each occupied point to its cell index, and clamps points outside 0..1 to edge cells.
    // For example, (0.5, 0.7) gives c = 1 and r = 1, so cell 4.
    val occupiedCells = occupied.mapTo(HashSet()) { (ox, oy) ->
        val c = (ox * POSITION_COLS).toInt().coerceIn(0, POSITION_COLS - 1)
        val r = (oy * POSITION_ROWS).toInt().coerceIn(0, POSITION_ROWS - 1)
        r * POSITION_COLS + c
    }
    val free = order.filter { it !in occupiedCells }
    // With count 2 and five occupied cells, only one cell is free, so all six shuffled cells are
    // used.
    val chosen = if (free.size >= count) free else order    // 空闲格子不足：改用全部格子
    val amount = count.coerceAtMost(chosen.size)
    return List(amount) { i ->
        val cell = chosen[i]
        val col = cell % POSITION_COLS
        val row = cell / POSITION_COLS
        // Keeps the point in the middle 60% of its cell. For col 2, x falls between 2.2/3 and
        // 2.8/3, roughly 0.733 to 0.933.
        val x = (col + 0.2f + random.nextFloat() * 0.6f) / POSITION_COLS
        val y = (row + 0.2f + random.nextFloat() * 0.6f) / POSITION_ROWS
        x.coerceIn(0.05f, 0.95f) to y.coerceIn(0.05f, 0.95f)
    }
}

/** 确保所有地图物件中仅保留第一个「起始点」标记，其余取消。 */
fun List<CaseMap>.keepSingleHighlight(): List<CaseMap> {
    // kept is shared by every map in the list, so the first start point in list order is kept and
    // all later ones are cleared.
    var kept = false
    return map { map ->
        map.copy(
            markers = map.markers.map { marker ->
                if (!marker.isStartPoint) marker
                else if (!kept) { kept = true; marker }
                else marker.copy(isStartPoint = false)
            }
        )
    }
}
