package theme

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import dimens.ComposeDimenUtils

/** A dp_ dimension resource id as Dp (`DimenIds.dp_16.resolveDp()`). */
@Composable
@ReadOnlyComposable
fun @receiver:DimenRes Int.resolveDp(): Dp = ComposeDimenUtils.resolveDp(this)
