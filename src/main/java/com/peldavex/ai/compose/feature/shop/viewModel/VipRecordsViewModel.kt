package com.peldavex.ai.compose.feature.shop.viewModel

import app.cancel2.LifecycleOwnerHolder
import asset.AssetListUiState
import com.peldavex.ai.compose.feature.shop.repository.AssetRepository
import com.peldavex.ai.http.api.UserVipRecordsApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import progress.ApiExecutor

/**
 * VIP消费记录 ViewModel：构造时即加载第一页。
 */
class VipRecordsViewModel(private val repository: AssetRepository) :
    ObservedListViewModel<UserVipRecordsApi.Data>(AssetListUiState()) {

    init {
        loadListData()
    }

    /** One page's request; page is read at call time. */
    override fun requestPage(): Flow<Result<HttpListData<UserVipRecordsApi.Data>>> {
        val api = UserVipRecordsApi()
        api.page = page
        api.page_size = getPageSize()
        return repository.vipRecordsFlow(ApiExecutor(LifecycleOwnerHolder.instance).api(api))
    }
}
