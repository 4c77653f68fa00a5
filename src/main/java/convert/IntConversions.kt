package convert

/** 数字字符串转 Int；null、空白或非数字时为 0。 */
fun String?.toIntOrZero(): Int = this?.trim()?.toIntOrNull() ?: 0
