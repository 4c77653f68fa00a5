/*
 * Immutable holder of a count and a RankTab list; defaults are zero and empty.
 */
package com.peldavex.ai.bean

data class TabsDataBean(
    val total: Int = 0,
    val list: List<RankTab> = emptyList(),
)
