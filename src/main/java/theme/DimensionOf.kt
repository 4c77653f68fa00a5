package theme

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** A dp_ dimension resource as Dp (dimensionResource). */
@Composable
@ReadOnlyComposable
fun dimensionOf(@DimenRes id: Int): Dp = dimensionResource(id)
