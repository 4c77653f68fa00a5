/*
 * Pairs the detail item ID with its load result, which starts as Loading with an empty ID.
 */
package app.home.mvi

import app.state3.Resource
import com.peldavex.ai.compose.feature.home.model.HomeDetail

/**
 * 首页详情区域 UiState。
 */
data class HomeDetailState(
    val itemId: String = "",
    val detailUiState: Resource<HomeDetail> = Resource.Loading,
) {
    /**
     * The printed label is UiState, as in the other state classes.
     */
    override fun toString(): String = "UiState(itemId=$itemId, detailUiState=$detailUiState)"
}
