package modifiers

import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

/** 按 dp_ 尺寸资源的圆角裁剪。 */
fun Modifier.roundedCorners(@DimenRes radius: Int): Modifier = composed {
    clip(RoundedCornerShape(dimensionResource(radius)))
}
