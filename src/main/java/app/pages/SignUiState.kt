/*
 * Immutable sign-screen state that starts loading, with an empty activity list and no signing
 * running.
 */
package app.pages

import com.peldavex.ai.http.api.SpreadActivityListApi

data class SignUiState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val activities: List<SpreadActivityListApi.Item> = emptyList(),
    val isSigning: Boolean = false,
)
