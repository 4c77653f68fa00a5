package com.peldavex.ai.compose.feature.shop.viewModel

import app.cancel2.LifecycleOwnerHolder
import asset.AssetListUiState
import com.peldavex.ai.compose.feature.shop.repository.AssetRepository
import com.peldavex.ai.http.api.UserCoinRecordsApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import progress.ApiExecutor

/**
 * 金币记录 ViewModel：构造时即加载第一页。
 */
class CoinRecordsViewModel(private val repository: AssetRepository) :
    ObservedListViewModel<UserCoinRecordsApi.Data>(AssetListUiState()) {

    init {
        // 首次加载数据
        loadListData()
    }

    /** One page's request; page is read at call time, the change type reset after page and size. */
    override fun requestPage(): Flow<Result<HttpListData<UserCoinRecordsApi.Data>>> {
        val api = UserCoinRecordsApi()
        api.setPage(page)
        api.setPageSize(getPageSize())
        api.resetChangeType()
        return repository.coinRecordsFlow(ApiExecutor(LifecycleOwnerHolder.instance).api(api))
    }
}
