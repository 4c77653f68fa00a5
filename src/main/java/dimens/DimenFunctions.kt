package dimens

import ai.ComposeColorUtils
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** An sp_ dimension resource as a text size (sp). */
@Composable
@ReadOnlyComposable
fun textSizeResource(@DimenRes id: Int): TextUnit = ComposeColorUtils.textSizeResource(id)

/** A dp_ dimension resource as Dp (dimensionResource). */
@Composable
@ReadOnlyComposable
fun dpResource(@DimenRes id: Int): Dp = dimensionResource(id)

/** A dp_ dimension resource as Dp (dimensionResource). */
@Composable
@ReadOnlyComposable
fun resolveDpFromDimen(@DimenRes id: Int): Dp = dimensionResource(id)

/** A dp_ dimension resource as Dp, read through the composer passed in. */
fun resolveDp(composer: Composer, @DimenRes id: Int): Dp = ComposeDimenUtils.resolveDp(composer, id)

/** An sp_ dimension resource as a text size (sp). */
@Composable
@ReadOnlyComposable
fun dimenSp(@DimenRes id: Int): TextUnit = ComposeColorUtils.dimenSp(id)

/** A dp_ dimension resource as Dp (dimensionResource). */
@Composable
@ReadOnlyComposable
fun dimenDp(@DimenRes id: Int): Dp = dimensionResource(id)
