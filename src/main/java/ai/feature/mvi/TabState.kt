package ai.feature.mvi

import app.state3.LoadStatus

/**
 * Paging state for one sex tab, starting empty at page 0.
 */
data class TabState(
    val listState: LoadStatus = LoadStatus.Idle,
    val images: List<LibraryImage> = emptyList(),
    val selectedId: Int? = null,
    val loaded: Boolean = false,
    val page: Int = 0,
    val hasMore: Boolean = true,
    val isLoadingMore: Boolean = false,
) {
    /** The sheet's name for the list's load status. */
    val status: LoadStatus get() = listState
}
