/*
 * Wraps four follow-related requests (fans list, follow list, follow, unfollow) as suspend
 * functions that return Result instead of throwing. Each one builds its api object, runs it
 * through the injected apiRequest with a holder subclass that fixes the response type, and maps
 * the reply: success only when isSuccess is true, otherwise a failure carrying msg.
 * LoadingManager.showDefault is called before each request and hide in finally, so every show is
 * paired with one hide. The methods share no state beyond apiRequest and LoadingManager.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.UserFollowUserApi
import com.peldavex.ai.http.api.UserMyFansApi
import com.peldavex.ai.http.api.UserMyFollowApi
import com.peldavex.ai.http.api.UserUnFollowUserApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import progress.ApiRequest

/**
 *   关注相关的 Repository
 */
class FollowRepository(private val apiRequest: ApiRequest<*>) {
    /*************当前主播关注相关 start*************/
    // Type token for the response, passed to the request as is
    class MyFansHolder : TypedHolder<HttpListData<UserMyFansApi.Data>>()

    suspend fun myFans(page: Int,pageSize: Int): Result<HttpListData<UserMyFansApi.Data>> {
        /**
         * Show and hide test the same local flag, so they stay paired; here it is fixed at true,
         * so both always run.
         */
        val showLoading = true
        if (showLoading) {
            LoadingManager.showDefault()
        }
        return try {
            // pageSize is sent under the key "page_size".
            val response = apiRequest.api(
                UserMyFansApi().apply {
                    this.page = page
                    this.page_size = pageSize
                }
            ).execute(MyFansHolder())
            // A null response also lands in the failure branch, where Throwable(response?.msg)
            // then has a null message.
            if (response?.isSuccess == true) {
                Result.success(response)
            } else {
                Result.failure(Throwable(response?.msg))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }
    /*************当前主播关注相关 end*************/

    /*************关注其他用户相关 start*************/
    class MyFollowHolder : TypedHolder<HttpListData<UserMyFollowApi.Data>>()

    /**
     * Same flow as myFans, with UserMyFollowApi and MyFollowHolder; page and pageSize are passed
     * on unchecked.
     */
    suspend fun myFollow(page: Int,pageSize: Int): Result<HttpListData<UserMyFollowApi.Data>> {
        val showLoading = true
        if (showLoading) {
            LoadingManager.showDefault()
        }
        return try {
            val response = apiRequest.api(
                UserMyFollowApi().apply {
                    this.page = page
                    this.page_size = pageSize
                }
            ).execute(MyFollowHolder())
            if (response?.isSuccess == true) {
                Result.success(response)
            } else {
                Result.failure(Throwable(response?.msg))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }
    /*************关注其他用户相关 end*************/

    /*************关注/取关用户相关 start*************/
    class FollowHolder : TypedHolder<HttpData<Any>>()

    suspend fun follow(id: String): Result<HttpData<Any>> {
        val showLoading = true
        if (showLoading) {
            LoadingManager.showDefault()
        }
        return try {
            // follow and unFollow send the id as user_id, each on its own api.
            val response = apiRequest.api(UserFollowUserApi().apply { setUserId(id) }).execute(FollowHolder())
            if (response?.isSuccess == true) {
                Result.success(response)
            } else {
                Result.failure(Throwable(response?.msg))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }

    /**
     * Has the same type argument as FollowHolder but is its own class, passed only to the unfollow
     * request.
     */
    class UnFollowHolder : TypedHolder<HttpData<Any>>()

    suspend fun unFollow(id: String): Result<HttpData<Any>> {
        val showLoading = true
        if (showLoading) {
            LoadingManager.showDefault()
        }
        return try {
            // Unlike follow, this assigns user_id directly rather than calling a setter.
            val response = apiRequest.api(UserUnFollowUserApi().apply { user_id = id }).execute(UnFollowHolder())
            if (response?.isSuccess == true) {
                Result.success(response)
            } else {
                Result.failure(Throwable(response?.msg))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }
    /*************关注/取关用户相关 end*************/

}
