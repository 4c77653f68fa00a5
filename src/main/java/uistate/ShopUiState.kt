package uistate

/** 商城页数据的加载状态：加载中、已加载、失败（可重试）。 */
sealed interface ShopUiState {
    data object Loading : ShopUiState
    data object Success : ShopUiState
    data class Error(val message: String?) : ShopUiState
}
