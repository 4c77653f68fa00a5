/*
 * Wraps the ban list and unban server calls as suspend functions that each return one Result. Each
 * method builds a fresh ApiRequest bound to LifecycleOwnerHolder.instance and attaches a
 * configured API object with request before executing. It then takes only the first emission of
 * executeFlow, run on Dispatchers.IO, so the calls share no state.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.http.api.AuthorBanUserApi
import com.peldavex.ai.http.api.UserMyBanListApi
import com.peldavex.ai.ktx.executeFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData

class BanRepository {

    suspend fun myBanList(page: Int, pageSize: Int): Result<HttpListData<UserMyBanListApi.Data>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            UserMyBanListApi().apply {
                this.setPage(page)
                this.setPageSize(pageSize)
            },
        )
        return request.executeFlow<HttpListData<UserMyBanListApi.Data>>(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
    }

    suspend fun unban(authorId: String): Result<Any?> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            AuthorBanUserApi().apply {
                this.setAuthorId(authorId)
                this.setStatus("0")
            },
        )
        // Unban passes showLoading = true and returns the HttpData payload typed only as Any?.
        return request.executeFlow<HttpData<Any>>(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
    }
}
