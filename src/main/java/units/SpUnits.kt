package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** 数值作为 sp。 */
fun Float.toSpUnit(): TextUnit = this.sp
