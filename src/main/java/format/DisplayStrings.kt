package format

/** 接口返回的数值字符串用于展示；null 或空白时显示 "0"。 */
fun String?.toDisplayString(): String = this?.trim()?.takeIf { it.isNotEmpty() } ?: "0"
