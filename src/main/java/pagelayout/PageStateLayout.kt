package pagelayout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state3.LoadStatus
import app.state3.Resource
import pagestate.PageState
import stateview.StateContent

/** Shows [content] once the page request succeeded; loading and error (tap to retry) otherwise. */
@Composable
fun PageStateLayout(
    pageState: PageState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        when (pageState) {
            is Resource.Success -> content()
            is Resource.Error -> StateContent(LoadStatus.Error, onRetry) {}
            Resource.Loading -> StateContent(LoadStatus.Idle, onRetry) {}
        }
    }
}
