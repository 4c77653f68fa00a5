/*
 * Wraps the follow list, fans list, follow and unfollow server calls as suspend functions that
 * each return one Result. Every method creates its own ApiRequest bound to
 * LifecycleOwnerHolder.instance and attaches a configured API object. It then returns the first
 * emission of executeFlow, run on Dispatchers.IO. The two paged lists pass showLoading = false.
 * The follow and unfollow actions pass true and expose their payload only as Any?.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.http.api.UserFollowUserApi
import com.peldavex.ai.http.api.UserMyFansApi
import com.peldavex.ai.http.api.UserMyFollowApi
import com.peldavex.ai.http.api.UserUnFollowUserApi
import com.peldavex.ai.ktx.executeFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData

class FollowRepository {

    /**
     * Page and pageSize go to the API unchecked, so zero or negative values reach the server
     * unchanged.
     */
    suspend fun myFollow(page: Int, pageSize: Int): Result<HttpListData<UserMyFollowApi.Data>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            UserMyFollowApi().apply {
                this.page = page
                this.page_size = pageSize
            },
        )
        return request.executeFlow<HttpListData<UserMyFollowApi.Data>>(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
    }

    suspend fun myFans(page: Int, pageSize: Int): Result<HttpListData<UserMyFansApi.Data>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            UserMyFansApi().apply {
                this.page = page
                this.page_size = pageSize
            },
        )
        return request.executeFlow<HttpListData<UserMyFansApi.Data>>(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
    }

    suspend fun follow(userId: String): Result<Any?> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            UserFollowUserApi().apply {
                this.setUserId(userId)
            },
        )
        return request.executeFlow<HttpData<Any>>(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
    }

    suspend fun unFollow(userId: String): Result<Any?> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            UserUnFollowUserApi().apply {
                // Unfollow assigns the user_id property directly, whereas follow goes through
                // setUserId.
                this.user_id = userId
            },
        )
        return request.executeFlow<HttpData<Any>>(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
    }
}
