package common

/** "1"/"0" 形式的开关值转为数字，非数字为 0。 */
fun String.toFlagValue(): Int = trim().toIntOrNull() ?: 0
