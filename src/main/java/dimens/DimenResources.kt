package dimens

import ai.ComposeColorUtils
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** dp_ and sp_ dimension resources read through the composer passed in (see [ComposeDimenUtils]). */
object DimenResources {

    @JvmStatic
    @JvmName("dpResource")
    fun dpResource(composer: Composer, @DimenRes id: Int): Dp = ComposeDimenUtils.resolveDp(composer, id)

    @JvmStatic
    @JvmName("resolveDp")
    fun resolveDp(composer: Composer, @DimenRes id: Int): Dp = ComposeDimenUtils.resolveDp(composer, id)

    @JvmStatic
    @JvmName("dimenDp")
    fun dimenDp(composer: Composer, @DimenRes id: Int): Dp = ComposeDimenUtils.resolveDp(composer, id)

    @JvmStatic
    @JvmName("spResource")
    fun spResource(composer: Composer, @DimenRes id: Int): TextUnit = ComposeColorUtils.spResource(composer, id)
}
