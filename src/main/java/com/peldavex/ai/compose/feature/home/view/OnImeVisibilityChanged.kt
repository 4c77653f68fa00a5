package com.peldavex.ai.compose.feature.home.view

import androidx.compose.runtime.MutableState

/** Dismiss the comment composition layer after IME closes. */
internal suspend fun onImeVisibilityChanged(
    isImeActive: Boolean,
    onDismiss: () -> Unit,
    hasKeyboardOpened: MutableState<Boolean>,
) {
    // Dismissal needs the keyboard to have opened once, so an IME that starts closed doesn't
    // dismiss.
    if (isImeActive) {
        hasKeyboardOpened.value = true
    } else if (hasKeyboardOpened.value) {
        onDismiss()
    }
}
