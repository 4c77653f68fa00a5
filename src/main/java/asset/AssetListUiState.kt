/*
 * Immutable list-screen state: load status, loaded records, and flags for refreshing, loading more
 * and whether more pages remain.
 */
package asset

import app.state3.LoadStatus

data class AssetListUiState<T : Any>(
    val netState: LoadStatus = LoadStatus.Idle,
    val records: List<T> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMoreData: Boolean = false
) {
    // 明细页读取的名字
    val status: LoadStatus get() = netState
    val list: List<T> get() = records
}
