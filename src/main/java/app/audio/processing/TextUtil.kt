package app.audio.processing

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import dimens.dimenSp as spResource

/** 文本拼接：依次连接各段文字（设备 ID 的原始串由它拼成）；sp 尺寸资源取字号。 */
object TextUtil {
    fun join(vararg parts: String): String = parts.joinToString("")

    /** sp_ 尺寸资源作字号（消息详情页读这个名字）。 */
    @Composable
    fun dimenSp(@DimenRes id: Int): TextUnit = spResource(id)
}
