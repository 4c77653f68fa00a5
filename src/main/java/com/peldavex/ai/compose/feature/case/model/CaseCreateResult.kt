/*
 * Pairs a created case's id with its difficulty, plus a maximum star count.
 */
package com.peldavex.ai.compose.feature.case.model

data class CaseCreateResult(
    val id: String = "",
    val difficulty: Int = 0,
)

const val CASE_DIFFICULTY_MAX_STARS = 5

private const val EASY_DIFFICULTY_STARS = 3
