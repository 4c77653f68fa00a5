@file:JvmName("CaseDraftValidationKt")

package com.peldavex.ai.compose.feature.case.model

/**
 * 返回首个（去除首尾空白后）重复的角色姓名；空姓名忽略，无重复返回 null。
 */
fun List<CaseRole>.firstDuplicateRoleName(): String? =
    map { it.name.trim() }
        .filter { it.isNotEmpty() }
        .groupingBy { it }
        .eachCount()
        .entries
        .firstOrNull { it.value > 1 }
        ?.key
