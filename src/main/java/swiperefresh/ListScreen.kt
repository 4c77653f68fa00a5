/*
 * Renders a list area from a LoadStatus, cross-fading between a loading indicator, an error view
 * with retry, an empty placeholder and the caller's content. ListScreen picks which view to show.
 * When the list is empty and swipeEnabled is true, it hands the placeholder to RefreshableList so
 * that a pull-down gesture also calls onRetry. The same onRetry callback is used by the error
 * view, the empty-state tap and the pull-to-refresh gesture.
 */
package swiperefresh

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicator
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import app.state3.LoadStatus
import xc.ErrorContent

@Composable
fun ListScreen(
    uiState: LoadStatus,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onRetry: () -> Unit,
    onAction: (@Composable () -> Unit)? = null,
    swipeEnabled: Boolean = false,
    content: @Composable () -> Unit,
) {
    // contentPadding is applied on top of the caller's modifier, so every state view is inset the
    // same way.
    Box(modifier = modifier.padding(contentPadding)) {
        // No contentKey is given, so the target state itself is the key: any uiState that is not
        // equal to the previous one starts a fade, even between two values of the same state type.
        AnimatedContent(
            targetState = uiState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "ListStateAnimation",
        ) { state ->
            when (state) {
                is LoadStatus.Idle -> {
                    // Idle is drawn as loading, not as blank space.
                    LoadingIndicator()
                }

                is LoadStatus.Error -> {
                    ErrorContent(onRetry = onRetry)
                }

                is LoadStatus.Empty -> {
                    // The clickable box fills the whole area, so a tap anywhere retries even when
                    // onAction is null and nothing is drawn.
                    val emptyContent: @Composable () -> Unit = {
                        // 支持点击触发 retry
                        Box(
                            modifier = Modifier.fillMaxSize().clickable(onClick = onRetry),
                            contentAlignment = Alignment.Center
                        ) {
                            onAction?.invoke()
                        }
                    }
                    // With swipeEnabled false the placeholder is shown without the refresh
                    // container, so only a tap can retry.
                    if (swipeEnabled) {
                        // 支持下拉触发 retry
                        RefreshableList(
                            onRetry = onRetry,
                            content = {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    emptyContent()
                                }
                            }
                        )
                    } else {
                        emptyContent()
                    }
                }

                is LoadStatus.Content -> {
                    content()
                }
            }
        }
    }
}

@Composable
fun RefreshableList(
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    val refreshState = rememberUltraSwipeRefreshState(isRefreshing = false, isLoading = false)
    // Only pull-down refresh is active; load-more is disabled and its callback does nothing.
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = onRetry,
        onLoadMore = {},
        modifier = Modifier.fillMaxSize(),
        refreshEnabled = true,
        loadMoreEnabled = false,
        headerIndicator = { ClassicRefreshHeader(it) },
        footerIndicator = { ClassicRefreshFooter(it) },
    ) {
        Box(modifier = Modifier.fillMaxSize()) { content() }
    }
}
