package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A card: [content] in a column on [backgroundColor], clipped to [shape], raised by [elevation] dp; a tap calls [onClick]. */
@Composable
fun AppCard(
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    elevation: Int,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .shadow(elevation.dp, shape)
            .clip(shape)
            .background(backgroundColor)
            .clickable(remember { MutableInteractionSource() }, null, onClick = onClick),
        content = content,
    )
}
