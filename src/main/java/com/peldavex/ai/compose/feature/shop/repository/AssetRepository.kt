package com.peldavex.ai.compose.feature.shop.repository

import com.peldavex.ai.http.api.UserCoinRecordsApi
import com.peldavex.ai.http.api.UserVipRecordsApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import progress.ApiExecutor
import progress.ApiRequest

/**
 * 资产明细（金币、VIP 记录）：每页一个请求，在 IO 上执行，结果为一个 Result。
 */
class AssetRepository {

    fun coinRecordsFlow(request: ApiRequest<ApiExecutor>): Flow<Result<HttpListData<UserCoinRecordsApi.Data>>> =
        channelFlow { this.coinRecordsFlow(false, request) }.flowOn(Dispatchers.IO)

    fun vipRecordsFlow(request: ApiRequest<ApiExecutor>): Flow<Result<HttpListData<UserVipRecordsApi.Data>>> =
        channelFlow { this.vipRecordsFlow(false, request) }.flowOn(Dispatchers.IO)
}
