package textunits

import ai.ComposeColorUtils
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit

/** An sp_ dimension resource as a text size (sp). */
@Composable
@ReadOnlyComposable
fun resolveSp(@DimenRes id: Int): TextUnit = ComposeColorUtils.resolveSp(id)

/** An sp_ dimension resource as a text size (sp), read through the composer passed in. */
fun resolveSp(composer: Composer, @DimenRes id: Int): TextUnit = ComposeColorUtils.resolveSp(composer, id)
