/*
 * Provides a helper that turns null, empty or whitespace-only strings into "0".
 */
@file:JvmName("CreatorInfoKt")

package com.peldavex.ai.compose.feature.creator.model

private const val MEMBER_YES = "1"
private const val FOLLOW_YES = 1

internal fun String?.nonBlankOrZero(): String = takeIf { !it.isNullOrBlank() } ?: "0"
