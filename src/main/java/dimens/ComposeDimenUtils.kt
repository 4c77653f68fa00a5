package dimens

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/**
 * Compose dp values of dp_ dimension resources. The @Composable forms are dimensionResource; the
 * forms that take the [Composer] (called from code that passes the composer itself) read the same
 * composition locals through it. On the JVM a Dp is its float.
 */
object ComposeDimenUtils {

    // The creation form's named sizes (R.dimen.dp_*).
    val dp_1: Dp @Composable @ReadOnlyComposable get() = dimensionResource(resources.R.dimen.dp_1)
    val dp_8: Dp @Composable @ReadOnlyComposable get() = dimensionResource(resources.R.dimen.dp_8)
    val dp_12: Dp @Composable @ReadOnlyComposable get() = dimensionResource(resources.R.dimen.dp_12)

    @Composable
    @ReadOnlyComposable
    fun dimen(@DimenRes id: Int): Dp = dimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun dimenDp(@DimenRes id: Int): Dp = dimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun dimension(@DimenRes id: Int): Dp = dimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun resolveDp(@DimenRes id: Int): Dp = dimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun dp(@DimenRes id: Int): Dp = dimensionResource(id)

    @JvmStatic
    @JvmName("dimen")
    fun dimen(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    @JvmStatic
    @JvmName("dimenDp")
    fun dimenDp(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    @JvmStatic
    @JvmName("dimenResource")
    fun dimenResource(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    @JvmStatic
    @JvmName("dimenToDp")
    fun dimenToDp(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    @JvmStatic
    @JvmName("dimensionDp")
    fun dimensionDp(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    @JvmStatic
    @JvmName("dp")
    fun dp(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    @JvmStatic
    @JvmName("resolveDimen")
    fun resolveDimen(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    @JvmStatic
    @JvmName("resolveDp")
    fun resolveDp(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    @JvmStatic
    @JvmName("toDp")
    fun toDp(composer: Composer, @DimenRes id: Int): Dp = dpOf(composer, id)

    /** What dimensionResource gives: the resource's pixel size over the density. */
    @OptIn(InternalComposeApi::class)
    private fun dpOf(composer: Composer, id: Int): Dp {
        val density = composer.consume(LocalDensity)
        return Dp(composer.consume(LocalContext).resources.getDimension(id) / density.density)
    }
}
