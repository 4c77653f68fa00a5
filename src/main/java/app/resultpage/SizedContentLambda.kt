package app.resultpage

import androidx.compose.foundation.layout.g2_2
import androidx.compose.runtime.Composable
import widget.ColorContent

// Content slot that renders the given packed color value
fun sizedContentLambda(packedColor: Long): @Composable (g2_2) -> Unit = {
    ColorContent(packedColor)
}
