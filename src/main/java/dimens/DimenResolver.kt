package dimens

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/** A dp_ dimension resource as Dp, read through the composer passed in (see [ComposeDimenUtils]). */
object DimenResolver {

    @JvmStatic
    @JvmName("resolve")
    fun resolve(composer: Composer, @DimenRes id: Int): Dp = ComposeDimenUtils.resolveDp(composer, id)
}
