/*
 * Sets a shared Compose loading flag to true from a coroutine.
 */
package com.peldavex.ai.compose.core.ui.component.web

import androidx.compose.runtime.MutableState

private suspend fun setLoadingTrue(loading: MutableState<Boolean>) {
    loading.value = true
}
