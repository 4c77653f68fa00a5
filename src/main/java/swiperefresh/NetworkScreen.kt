/*
 * Shows a cross-fading loading, error or success view for a Resource and passes the success
 * payload to content as Any?, so the caller must cast it to its own type; onRetry is wired only to
 * the error view.
 */
package swiperefresh

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicator
import app.state3.Resource
import xc.ErrorContent

@Composable
fun NetworkScreen(
    uiState: Resource<*>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onRetry: () -> Unit,
    content: @Composable (data: Any?) -> Unit,
) {
    Box(modifier = modifier.padding(contentPadding)) {
        // Keying by class means a Success replaced by another Success with new data recomposes in
        // place without a fade; only a change of state kind animates.
        AnimatedContent(
            targetState = uiState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "NetworkStateAnimation",
            contentKey = { it::class },
        ) { state ->
            when (state) {
                is Resource.Loading -> {
                    LoadingIndicator()
                }

                is Resource.Error -> {
                    ErrorContent(onRetry = onRetry)
                }

                is Resource.Success -> {
                    content(state.data)
                }
            }
        }
    }
}
