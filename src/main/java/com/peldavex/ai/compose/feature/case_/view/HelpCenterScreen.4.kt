/*
 * Turns HelpSpan entries into one Compose AnnotatedString, appending each span's text in list
 * order under its own color and bold or normal weight.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

// Builds an annotated string from a list of styled text spans.
fun toAnnotatedString(spans: List<HelpSpan>): AnnotatedString = buildAnnotatedString {
    // An empty list gives an empty string.
    spans.forEach { sp ->
        withStyle(SpanStyle(color = sp.color, fontWeight = if (sp.bold) FontWeight.Bold else FontWeight.Normal)) {
            append(sp.text)
        }
    }
}
