/*
 * Draws three stateless pieces of a help-center screen from strings, colors and icon ids that the
 * caller supplies. HelpCenterSection lays out a gradient card from top to bottom: a header row
 * with icon and title, a divider line, one icon-and-text row per list entry, and a centered footer
 * label. SelectableOption only shows a selected or unselected look, switching its colors on a flag
 * the caller owns. TitledNote puts a small tag box beside a body text. None of them keeps state,
 * so callers hold all content and selection.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.peldavex.ai.R

/**
 * The icon and itemIcon ids go to painterResource. gradientColors goes to Brush.linearGradient,
 * which needs at least two colors when no color stops are given.
 */
@Composable
internal fun HelpCenterSection(
    title: String,
    icon: Int,
    titleColor: Color,
    dividerColor: Color,
    gradientColors: List<Color>,
    borderColor: Color,
    items: List<String>,
    itemIcon: Int,
    itemColor: Color,
    extraTitle: String,
    sectionBackground: Color,
    extraTitleColor: Color,
    modifier: Modifier,
) {
    // The background comes before the border and padding, so the gradient fills the whole card
    // under the border and the padding insets only the content. Both use the same corner shape, so
    // their outlines match.
    Column(
        modifier = modifier
            .background(
                brush = Brush.linearGradient(gradientColors),
                shape = RoundedCornerShape(R.dimen.dp_16.resDp),
            )
            .border(R.dimen.dp_1.resDp, borderColor, RoundedCornerShape(R.dimen.dp_16.resDp))
            .padding(R.dimen.dp_15.resDp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = R.dimen.dp_9.resDp),
            horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_6.resDp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted, and the null
            // contentDescription marks the icon as decorative.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .width(R.dimen.dp_14.resDp)
                    .height(R.dimen.dp_12.resDp),
            )
            Text(
                title,
                fontSize = R.dimen.sp_12.resSp,
                color = titleColor,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Serif
            )
        }
        // A full-width Box with a dp_1 height serves as the divider line under the header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(R.dimen.dp_1.resDp)
                .background(dividerColor)
        )
        Spacer(Modifier.height(R.dimen.dp_10.resDp))
        // The visible gap between entries is the dp_8 spacing plus each row's dp_4 top and bottom
        // padding.
        Column(verticalArrangement = Arrangement.spacedBy(R.dimen.dp_8.resDp)) {
            // Each string in items becomes one row, in list order. An empty list adds nothing
            // here, so the footer follows straight after the two spacers.
            items.forEach { item ->
                Row(
                    modifier = Modifier.padding(vertical = R.dimen.dp_4.resDp),
                    horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_6.resDp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Top alignment keeps the small icon beside the first line when an item wraps.
                    // The lineHeight equal to the font size keeps wrapped lines tight.
                    Icon(
                        painter = painterResource(itemIcon),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .width(R.dimen.dp_9.resDp)
                            .height(R.dimen.dp_11.resDp)
                    )
                    // Shifted up to line the first text line up with the icon
                    Text(
                        text = item,
                        modifier = Modifier.offset(y = -R.dimen.dp_5.resDp),
                        fontSize = R.dimen.sp_11.resSp,
                        color = itemColor,
                        lineHeight = R.dimen.sp_11.resSp
                    )
                }
            }
        }
        Spacer(Modifier.height(R.dimen.dp_12.resDp))
        // fillMaxWidth with a centered box and centered text keeps the footer label centered even
        // when it wraps onto several lines.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(sectionBackground, RoundedCornerShape(R.dimen.dp_4.resDp))
                .padding(R.dimen.dp_4.resDp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = extraTitle,
                fontSize = R.dimen.sp_9.resSp,
                color = extraTitleColor,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Takes no click callback, so a caller that needs selection must add click handling through
 * modifier and pass the new selected value back in.
 */
@Composable
internal fun SelectableOption(
    title: String,
    desc: String,
    selected: Boolean,
    modifier: Modifier,
) {
    // The background, border and text colors each switch on selected. The bottom padding is larger
    // than the other three sides.
    Column(
        modifier = modifier
            .background(if (selected) Color(0xCC1A1412) else Color(0xFF18181F), RoundedCornerShape(R.dimen.dp_8.resDp))
            .border(R.dimen.dp_1.resDp, if (selected) Color(0x80BF996F) else Color(0x4DBA8D5B), RoundedCornerShape(R.dimen.dp_8.resDp))
            .padding(
                start = R.dimen.dp_9.resDp,
                top = R.dimen.dp_9.resDp,
                end = R.dimen.dp_9.resDp,
                bottom = R.dimen.dp_12.resDp
            ),
        verticalArrangement = Arrangement.spacedBy(R.dimen.dp_6.resDp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When selected, title and desc share one color. Unselected, they get two different
        // colors.
        Text(title, color = if (selected) Color(0xFFBF996F) else Color(0xFF8D8D99), fontSize = R.dimen.sp_10.resSp, textAlign = TextAlign.Center)
        Text(
            desc,
            fontSize = R.dimen.sp_12.resSp,
            color = if (selected) Color(0xFFBF996F) else Color(0xFFEED3B1),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun TitledNote(
    title: String,
    desc: String,
) {
    // No verticalAlignment is given, so the Row keeps its default top alignment and the tag lines
    // up with the first line of desc.
    Row(
        horizontalArrangement = Arrangement.spacedBy(R.dimen.dp_8.resDp)
    ) {
        Box(
            modifier = Modifier
                .background(Color(0xFF251B14), RoundedCornerShape(R.dimen.dp_4.resDp))
                .padding(horizontal = R.dimen.dp_6.resDp, vertical = R.dimen.dp_2.resDp)
        ) {
            Text(
                text = title,
                color = Color(0xFFE0A96D),
                fontSize = R.dimen.sp_10.resSp,
                fontWeight = FontWeight.Medium
            )
        }
        Text(
            text = desc,
            color = Color(0xFFDFD7CC),
            fontSize = R.dimen.sp_12.resSp,
            lineHeight = R.dimen.sp_20.resSp
        )
    }
}
