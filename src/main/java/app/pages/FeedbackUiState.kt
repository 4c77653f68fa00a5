/*
 * Immutable feedback-screen state that starts loading, with no activity, no images, an empty topic
 * and no submission running.
 */
package app.pages

import com.peldavex.ai.http.api.SpreadActivityInfoApi

data class FeedbackUiState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val activity: SpreadActivityInfoApi.Bean? = null,
    val images: List<String> = emptyList(),
    val topic: String = "",
    val isSubmitting: Boolean = false,
)
