/*
 * Plain detective profile carried by StartPlaySource, with every field defaulting to an empty
 * string.
 */
package com.peldavex.ai.compose.feature.case_.start.model

data class StartPlayDetective(
    val name: String = "",
    val avatar: String = "",
    val avatarUrl: String = "",
    val sex: String = "",
    val level: String = "",
    val intro: String = "",
    val style: String = ""
)
