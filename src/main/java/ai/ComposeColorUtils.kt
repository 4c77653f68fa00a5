package ai

import android.content.Context
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

/**
 * Compose colour and text-size values for the screens.
 *
 * Colours: an ARGB number (0xAARRGGBB, as Long or Int) becomes a Compose [Color]; on the JVM a Color
 * is its packed long, which is what the Java callers hold.
 *
 * Text sizes: an sp_ dimension resource read as a [TextUnit] (sp), the way dimensionResource reads a
 * dp one. The @Composable forms read the composition locals; the forms that take the [Composer]
 * (called from code that passes the composer itself) read them through it. On the JVM a TextUnit
 * is its packed long.
 */
object ComposeColorUtils {
    // The creation form's named colours: gold accent, muted grey text, brand gold.
    val cPrimary = Color(0xFFC59A6F)
    val cTextMuted = Color(0xFF737373)
    val cBrand = Color(0xFFBF996F)

    @JvmStatic
    @JvmName("color")
    fun color(argb: Long): Color = Color(argb)

    @JvmStatic
    @JvmName("colorOf")
    fun colorOf(argb: Long): Color = Color(argb)

    @JvmStatic
    @JvmName("colorLong")
    fun colorLong(argb: Long): Color = Color(argb)

    @JvmStatic
    @JvmName("colorFromLong")
    fun colorFromLong(argb: Long): Color = Color(argb)

    fun fromArgbLong(argb: Long): Color = Color(argb)

    fun argb(argb: Long): Color = Color(argb)

    fun argbColor(argb: Long): Color = Color(argb)

    fun argbColor(argb: Int): Color = Color(argb)

    fun fromArgb(argb: Long): Color = Color(argb)

    fun fromArgb(argb: Int): Color = Color(argb)

    @JvmStatic
    @JvmName("colorFromInt")
    fun colorFromInt(argb: Int): Color = Color(argb)

    @JvmStatic
    @JvmName("colorInt")
    fun colorInt(argb: Int): Color = Color(argb)

    @JvmStatic
    @JvmName("colorFromArgb")
    fun colorFromArgb(argb: Int): Color = Color(argb)

    fun colorOfInt(argb: Int): Color = Color(argb)

    fun argbInt(argb: Int): Color = Color(argb)

    fun fromArgbInt(argb: Int): Color = Color(argb)

    /** The colour as an Android ARGB int (for a Paint). */
    fun toArgbInt(color: Color): Int = color.toArgb()

    /** The colour, given as its packed long, as an Android ARGB int. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    // --- sp_ resources, read in a composable ---

    @Composable
    @ReadOnlyComposable
    fun textSize(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    @Composable
    @ReadOnlyComposable
    fun resolveSp(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    @Composable
    @ReadOnlyComposable
    fun dimenSp(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    @Composable
    @ReadOnlyComposable
    fun textSizeResource(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    @Composable
    @ReadOnlyComposable
    fun dimenToSp(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    @Composable
    @ReadOnlyComposable
    fun textSp(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    @Composable
    @ReadOnlyComposable
    fun sp(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    @Composable
    @ReadOnlyComposable
    fun spResource(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    @Composable
    @ReadOnlyComposable
    fun fontSize(@DimenRes id: Int): TextUnit = spOf(LocalContext.current, LocalDensity.current, id)

    // --- sp_ resources, read through the composer passed in ---

    @JvmStatic
    @JvmName("textUnit")
    fun textUnit(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("textSize")
    fun textSize(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("resolveSp")
    fun resolveSp(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("dimenSp")
    fun dimenSp(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("dimenToSp")
    fun dimenToSp(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("sp")
    fun sp(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("spToLong")
    fun spToLong(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("spResource")
    fun spResource(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("resolveSpSize")
    fun resolveSpSize(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @JvmStatic
    @JvmName("spLong")
    fun spLong(composer: Composer, @DimenRes id: Int): TextUnit = spOf(composer, id)

    @OptIn(InternalComposeApi::class)
    private fun spOf(composer: Composer, id: Int): TextUnit =
        spOf(composer.consume(LocalContext), composer.consume(LocalDensity), id)

    /** The resource's pixel size in sp at the current density and font scale. */
    private fun spOf(context: Context, density: Density, id: Int): TextUnit =
        with(density) { context.resources.getDimension(id).toSp() }

    /** A file name from any text: characters other than letters, digits, '_', '-' and '.' become '_'. */
    @JvmStatic
    fun safeFileName(name: String): String = name.replace(Regex("[^A-Za-z0-9_.-]"), "_")
}
