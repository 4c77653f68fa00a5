/*
 * Holds an immutable title and type string, with data-class equality.
 */
package com.peldavex.ai.bean

data class RankTab(
    val title: String,
    val type: String,
)
