package units

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import sizing.fontSizeResource

/** sp_ 尺寸资源作为 TextUnit。 */
@Composable
fun textUnitResource(@DimenRes id: Int): TextUnit = fontSizeResource(id)

/** The name the model switch panel reads [textUnitResource] by. */
@Composable
fun spValue(@DimenRes id: Int): TextUnit = textUnitResource(id)
