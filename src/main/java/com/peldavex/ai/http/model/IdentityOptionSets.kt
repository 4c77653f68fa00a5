/*
 * Sex, level and style option lists, each empty unless given.
 */
package com.peldavex.ai.http.model

data class IdentityOptionSets(
    /** 性别选项列表 */
    val sexes: List<String> = emptyList(),
    /** 水平选项列表 */
    val levels: List<String> = emptyList(),
    /** 风格选项列表 */
    val styles: List<String> = emptyList(),
)
