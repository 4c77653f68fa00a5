/*
 * Draws a centred, rounded, dark-red notice saying that a review was rejected, with the reason
 * appended when one is given. The overload that takes a nullable modifier falls back to an empty
 * Modifier and delegates to the main one.
 */
package com.peldavex.ai.compose.feature.case_.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import resources.R
import sizing.fontSizeResource

/**
 * 审核不通过原因提示条。
 */
@Composable
fun ReviewRejectedNotice(reason: String, modifier: Modifier = Modifier) {
    // The outer Box spans the available width and centres the notice, which sizes itself to its
    // text above the minimum height.
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The rounded corners come from clip, which cuts the RectangleShape background to that
        // shape.
        Box(
            Modifier.heightIn(min = dimensionResource(R.dimen.dp_30))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_15)))
                .background(Color(0xFF8A1C14), RectangleShape)
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_22),
                    vertical = dimensionResource(R.dimen.dp_8),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A blank or whitespace-only reason shows the bare label, so no colon is left dangling
            // at the end.
            Text(
                text = if (reason.isBlank()) "审核不通过" else "审核不通过：$reason",
                color = Color.White,
                fontSize = fontSizeResource(R.dimen.sp_13),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = fontSizeResource(R.dimen.sp_18),
            )
        }
    }
}

/** The role step's form: a null [modifier] is the plain one. */
@Composable
fun ReviewRejectedNotice(reason: String, modifier: Modifier?) = ReviewRejectedNotice(reason, modifier ?: Modifier)
