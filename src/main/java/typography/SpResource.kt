package typography

import ai.ComposeColorUtils
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit

/** An sp_ dimension resource as a text size (sp). */
@Composable
@ReadOnlyComposable
fun spResource(@DimenRes id: Int): TextUnit = ComposeColorUtils.spResource(id)
