/*
 * Wraps three invite endpoints as suspend calls that return a Result. Each method builds a fresh
 * ApiRequest bound to LifecycleOwnerHolder.instance, hands it a configured api object, then runs
 * executeFlow on Dispatchers.IO and keeps only the first emitted value. No state is shared between
 * calls.
 */
package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.UserEnterInviteCodeApi
import com.peldavex.ai.http.api.UserInviteDetailApi
import com.peldavex.ai.http.api.UserInviteShareApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiRequest

class InviteRepository {

    suspend fun inviteDetail(page: Int, pageSize: Int): Result<HttpData<UserInviteDetailApi.Data>> {
        val api = ApiRequest(LifecycleOwnerHolder.instance)
        api.request(UserInviteDetailApi().apply {
            this.page = page
            this.pageSize = pageSize
        })
        // first() suspends until the flow emits one Result, then cancels collection, so later
        // emissions are ignored.
        return api.executeFlow<HttpData<UserInviteDetailApi.Data>>().flowOn(Dispatchers.IO).first()
    }

    suspend fun inviteShareUrl(): Result<String> {
        val api = ApiRequest(LifecycleOwnerHolder.instance)
        api.request(UserInviteShareApi())
        // A null data or inviteUrl becomes an empty string rather than a failure, while a failed
        // request's Result passes through unchanged.
        return api.executeFlow<HttpData<UserInviteShareApi.Data>>().flowOn(Dispatchers.IO).first().mapCatching {
            it.data?.inviteUrl.orEmpty()
        }
    }

    suspend fun enterInviteCode(inviteCode: String, status: Boolean): Result<Unit> {
        val api = ApiRequest(LifecycleOwnerHolder.instance)
        api.request(UserEnterInviteCodeApi().apply { this.inviteCode = inviteCode })
        // Only success or failure matters; the response body is discarded
        return api.executeFlow<HttpData<Any>>(status).flowOn(Dispatchers.IO).first().map {
            return@map
        }
    }
}
