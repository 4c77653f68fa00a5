/*
 * Reduces two values of any type, camel and snake, to one Int, preferring whichever parses to
 * non-zero.
 */
package com.peldavex.ai.http.model

/**
 * 取首个非零值；都为 0 时依次退化为第一个、第二个可解析的值，否则为 0。
 */
fun pickFirstNonZero(camel: Any?, snake: Any?): Int {
    val c = parseInteger(camel)
    val s = parseInteger(snake)
    if (c != null && c != 0) return c
    if (s != null && s != 0) return s
    return when {
        c != null -> c
        s != null -> s
        else -> 0
    }
}

/**
 * Numbers are cut by toInt, so 3.9 gives 3; blank or non-numeric text gives null.
 */
fun parseInteger(any: Any?): Int? = when (any) {
    null -> null
    is Number -> any.toInt()
    is String -> any.trim().takeIf { it.isNotEmpty() }?.toIntOrNull()
    else -> any.toString().trim().toIntOrNull()
}
