package resources

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import dimens.ComposeDimenUtils

/** A dp_ dimension resource as Dp, read through the composer passed in (see [ComposeDimenUtils]). */
object ResourceDimens {

    @JvmStatic
    @JvmName("dimen")
    fun dimen(composer: Composer, @DimenRes id: Int): Dp = ComposeDimenUtils.dimen(composer, id)
}
