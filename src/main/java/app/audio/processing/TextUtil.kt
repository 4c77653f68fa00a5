package app.audio.processing

/** 文本拼接：依次连接各段文字（设备 ID 的原始串由它拼成）。 */
object TextUtil {
    fun join(vararg parts: String): String = parts.joinToString("")
}
