/*
 * Builds decoration-box lambdas that layer a hint under a text field's input while its value is
 * empty; text is captured when the lambda is built, so it must be rebuilt with the current value.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import dimens.textSizeResource
import app.resources.DimenIds
import com.peldavex.ai.compose.feature.login.component.LoginPlaceholderColor

/** Decoration box that shows [placeholder] behind the input while [text] is empty. */
fun placeholderDecoration(
    text: String,
    placeholder: String,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(contentAlignment = Alignment.CenterStart) {
        // The hint disappears on the first typed character and comes back once the value is
        // cleared.
        if (text.isEmpty()) {
            Text(placeholder, color = Color(0x80D3C4B3), fontSize = textSizeResource(DimenIds.sp_14))
        }
        innerTextField()
    }
}

/** Single-line variant of [placeholderDecoration] using the login hint colour. */
fun loginPlaceholderDecoration(
    text: String,
    placeholder: String,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(contentAlignment = Alignment.CenterStart) {
        if (text.isEmpty()) {
            Text(
                placeholder,
                color = LoginPlaceholderColor,
                fontSize = textSizeResource(DimenIds.sp_13),
                maxLines = 1,
            )
        }
        // Drawn after the hint, so the input sits above it in the Box; maxLines keeps a long hint
        // on one line.
        innerTextField()
    }
}
