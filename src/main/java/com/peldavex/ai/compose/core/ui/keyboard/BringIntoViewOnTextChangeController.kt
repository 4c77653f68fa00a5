package com.peldavex.ai.compose.core.ui.keyboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalFoundationApi
class BringIntoViewOnTextChangeController(
    val requester: BringIntoViewRequester,
    val scope: CoroutineScope,
) {

    /**
     * Launched in scope so callers that cannot suspend can still trigger the suspending scroll.
     */
    fun bringIntoView() {
        scope.launch {
            requester.bringIntoView()
        }
    }

    /** Called with the field's new text after each edit: brings the field into view. */
    fun sync(text: String) = bringIntoView()
}
