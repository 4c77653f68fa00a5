package swiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state3.Resource

/** [NetworkScreen] for a typed state: the content gets the loaded value; retrying calls [nextPage]. */
object NetworkScreen {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T> LoadStateContent(
        loadStatus: Resource<T>,
        modifier: Modifier = Modifier,
        nextPage: () -> Unit,
        content: @Composable (T) -> Unit,
    ) {
        NetworkScreen(uiState = loadStatus, modifier = modifier, onRetry = nextPage) { content(it as T) }
    }
}
