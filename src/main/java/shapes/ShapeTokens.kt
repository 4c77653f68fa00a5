package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The round and rounded-corner shapes the screens clip and draw with. */
object ShapeTokens {

    /** Fully rounded ends (a circle on a square, a pill on a bar). */
    @JvmField
    val circle: RoundedCornerShape = CircleShape

    @JvmField
    val pillShape: RoundedCornerShape = CircleShape

    @JvmField
    val shape: RoundedCornerShape = CircleShape

    @JvmField
    val defaultShape: RoundedCornerShape = CircleShape

    /** All four corners rounded by [radius]. */
    @JvmStatic
    @JvmName("rounded")
    fun rounded(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)

    /** All four corners rounded by [radiusDp] dp. */
    @JvmStatic
    fun rounded(radiusDp: Int): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)

    @JvmStatic
    @JvmName("roundedCorner")
    fun roundedCorner(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)

    @JvmStatic
    @JvmName("roundedShape")
    fun roundedShape(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)

    @JvmStatic
    @JvmName("shapeOf")
    fun shapeOf(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)

    @JvmStatic
    @JvmName("cornerRadius")
    fun cornerRadius(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
}
