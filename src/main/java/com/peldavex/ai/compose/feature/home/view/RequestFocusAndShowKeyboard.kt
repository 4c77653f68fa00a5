/*
 * Waits 100 milliseconds, then requests focus and shows the software keyboard; a null controller
 * gives focus only, with no keyboard call.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

internal suspend inline fun requestFocusAndShowKeyboard(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    delay(100)
    focusRequester.requestFocus()
    keyboardController?.show()
}
