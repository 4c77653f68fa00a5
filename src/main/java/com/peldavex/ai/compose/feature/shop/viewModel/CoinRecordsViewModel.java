/*
 * Supplies paged coin record data to the list logic it inherits from ObservedListViewModel.
 * Construction seeds the list state with an AssetListUiState built from 0 and starts the first
 * load. Each requestPage call then builds a UserCoinRecordsApi for the current page and page size
 * and returns a flow of Result-wrapped HttpListData.
 */
package com.peldavex.ai.compose.feature.shop.viewModel;

import asset.AssetListUiState;

import progress.g_2;
import progress.h;

import com.peldavex.ai.compose.feature.shop.repository.AssetRepository;
import com.peldavex.ai.compose.feature.shop.repository.AssetRepository$coinRecordsFlow$$inlined$executeFlow$default$1;
import com.peldavex.ai.http.api.UserCoinRecordsApi;
import com.peldavex.ai.http.model.HttpListData;

import kotlin.Result;

import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.o0_2;

/**
 * 金币记录 ViewModel
 */
public final class CoinRecordsViewModel extends ObservedListViewModel<UserCoinRecordsApi.Data> {

    public final AssetRepository repository;

    public CoinRecordsViewModel(AssetRepository repository) {
        // 初始化列表状态
        super(new AssetListUiState<>(0));
        // Assigned before the constructor's first load call, so the field is already set when that
        // load starts.
        this.repository = repository;

        // 首次加载数据
        loadListData();
    }

    /**
     * Runs once per page load. page is copied into a local at call time, so the request carries
     * the page number current at that moment, and later changes to the field do not alter a
     * request already built.
     */
    @Override
    public final kotlinx.coroutines.flow.d_2<Result<HttpListData<UserCoinRecordsApi.Data>>> requestPage() {
        // 构建分页请求
        int page = this.page;
        zg.a_2 lifecycleOwner = zg.a_2.b;
        g_2<h> request = new h(lifecycleOwner);
        UserCoinRecordsApi api = new UserCoinRecordsApi();
        api.setPage(page);
        api.setPageSize(pageSize);
        // applyDefaults runs after page and page size are set and before the api is attached to
        // the request.
        api.applyDefaults();
        request.c(api);
        rj.c_2 defaultDispatcher = o0_2.a;
        rj.b ioDispatcher = rj.b.c;
        return f_2.n(f_2.g(new AssetRepository$coinRecordsFlow$$inlined$executeFlow$default$1(false, request, null)), ioDispatcher);
    }
}
