package util

/** 已是 http(s) 完整地址时原样（去掉首尾空白）返回，否则为空串。 */
fun String?.asAbsoluteUrlOrEmpty(): String? {
    val url = this?.trim().orEmpty()
    return if (url.startsWith("http://", true) || url.startsWith("https://", true)) url else ""
}

/** 可播放的媒体地址：http(s) 完整地址原样返回，空白或其他内容为 null。 */
fun String?.toMediaUrl(): String? =
    this?.trim()?.takeIf { it.startsWith("http://", true) || it.startsWith("https://", true) }

/** 图片地址：http(s) 完整地址原样返回，空白或其他内容为 null。 */
fun resolveImageUrl(url: String?): String? = url.asAbsoluteUrlOrEmpty()?.takeIf { it.isNotEmpty() }
