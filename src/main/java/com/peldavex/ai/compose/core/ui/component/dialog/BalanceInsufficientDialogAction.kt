/*
 * Suspending helper that plays the dialog sound through SfxManager; call it from a coroutine.
 */
package com.peldavex.ai.compose.core.ui.component.dialog

import com.peldavex.ai.util.SfxManager

internal suspend fun playBalanceInsufficientDialogSound() {
    SfxManager.playDialog()
}
