package util

import ai.ComposeColorUtils
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** Colours from ARGB numbers and sp_ text sizes (see [ComposeColorUtils]). */
object ComposeValues {

    @JvmStatic
    @JvmName("colorOf")
    fun colorOf(argb: Long): Color = Color(argb)

    @JvmStatic
    @JvmName("colorOfInt")
    fun colorOfInt(argb: Int): Color = Color(argb)

    @JvmStatic
    @JvmName("fontSize")
    fun fontSize(composer: Composer, @DimenRes id: Int): TextUnit = ComposeColorUtils.spResource(composer, id)
}
