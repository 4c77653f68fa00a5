package painter

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of a drawable resource (painterResource under the name the screens call). */
object PainterResolver {
    @Composable
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)

    /** The compiled screens' form: the composer is the caller's own. */
    @Composable
    fun resolve(@DrawableRes id: Int, flags: Int, composer: Composer): Painter = painterResource(id)
}
