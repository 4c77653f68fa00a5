/*
 * Draws one rounded, clickable chip per filter option inside a flow row and reports taps through
 * onSelect. The class holds the option list, the current selection and the callback, and invoke
 * can only run inside a FlowRowScope because it is an extension on that scope. Highlighting
 * depends only on equality with selected. If selected is not in items, no chip lights up, and
 * equal duplicates all light up together.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import typography.spResource
import com.peldavex.ai.compose.feature.square.R
import com.peldavex.ai.compose.feature.square.contract.SquareContract

class FilterChipsContent(
    private val items: List<SquareContract.FilterOption>,
    private val selected: SquareContract.FilterOption,
    private val onSelect: (SquareContract.FilterOption) -> Unit
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        for (option in items) {
            val isSelected = selected == option
            // Each of the three colours switches on isSelected alone, with no separate pressed or
            // disabled look.
            val itemBackground = if (isSelected) Color(0x1AC59D6E) else Color(0x4D121212)
            val itemText = if (isSelected) Color(0xFFC59D6E) else Color(0xFF9CA3AF)
            val itemBorder = if (isSelected) Color(0xFFC59D6E) else Color(0x1AFFFFFF)
            // Order matters here. clip comes before background so the fill follows the rounded
            // shape. clickable comes before padding so the whole padded chip takes taps, not just
            // the text.
            val modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .background(itemBackground)
                .border(dimensionResource(R.dimen.dp_1), itemBorder, RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .clickable { onSelect(option) }
                .padding(horizontal = dimensionResource(R.dimen.dp_14), vertical = dimensionResource(R.dimen.dp_7))
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                Text(
                    text = option.label,
                    color = itemText,
                    fontSize = spResource(R.dimen.sp_12),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
