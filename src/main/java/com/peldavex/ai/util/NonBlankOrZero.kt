package com.peldavex.ai.util

/** The text, or null when it is null, blank or "0" (an id or url the server left unset). */
fun String?.nonBlankOrZero(): String? = this?.takeIf { it.isNotBlank() && it.trim() != "0" }
