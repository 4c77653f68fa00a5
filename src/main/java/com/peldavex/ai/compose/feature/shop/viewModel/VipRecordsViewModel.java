/*
 * Supplies paged VIP record data to the list logic it inherits from ObservedListViewModel.
 * Construction seeds the list state with an AssetListUiState built from 0 and starts the first
 * load. Each requestPage call builds a UserVipRecordsApi for the current page and page size and
 * returns a flow of Result-wrapped HttpListData.
 */
package com.peldavex.ai.compose.feature.shop.viewModel;

import asset.AssetListUiState;

import progress.g_2;
import progress.h;

import com.peldavex.ai.compose.feature.shop.repository.AssetRepository;
import com.peldavex.ai.compose.feature.shop.repository.AssetRepository$vipRecordsFlow$$inlined$executeFlow$default$1;
import com.peldavex.ai.http.api.UserVipRecordsApi;
import com.peldavex.ai.http.model.HttpListData;

import kotlin.Result;

import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.o0_2;

/**
 * VIP消费记录 ViewModel
 */
public final class VipRecordsViewModel extends ObservedListViewModel<UserVipRecordsApi.Data> {

    public final AssetRepository repository;

    public VipRecordsViewModel(AssetRepository repository) {
        // 初始化列表状态
        super(new AssetListUiState<>(0));

        // Set before the first load call below, so the field is already assigned when that load
        // begins.
        this.repository = repository;

        // 首次加载数据
        loadListData();
    }

    @Override
    public final kotlinx.coroutines.flow.d_2<Result<HttpListData<UserVipRecordsApi.Data>>> requestPage() {
        // 构建分页请求
        int page = this.page;
        zg.a_2 lifecycleOwner = zg.a_2.b;
        g_2<h> request = new h(lifecycleOwner);
        UserVipRecordsApi api = new UserVipRecordsApi();
        api.setPage(page);
        api.setPageSize(pageSize);
        // The api is attached with only page and page size set; no other fields are filled in
        // before the request is passed on.
        request.c(api);
        rj.c_2 defaultDispatcher = o0_2.a;
        rj.b ioDispatcher = rj.b.c;
        return f_2.n(f_2.g(new AssetRepository$vipRecordsFlow$$inlined$executeFlow$default$1(false, request, null)), ioDispatcher);
    }
}
