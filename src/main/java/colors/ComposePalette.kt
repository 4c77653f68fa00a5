package colors

import androidx.compose.ui.graphics.Color

/** An ARGB value such as 0xFFBF996F as a Compose colour (the help center's step texts pass raw longs). */
fun ComposePalette(argb: Long): Color = Color(argb)
