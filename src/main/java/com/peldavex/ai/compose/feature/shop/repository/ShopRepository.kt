/*
 * Wraps five backend calls, each in the same pattern: order status, payment types, recharge
 * categories, coin recharge and VIP recharge. Each method builds an ApiRequest, shows the default
 * loader and runs the request inside a channelFlow. It turns the HttpData reply into a Result,
 * hides the loader in finally and takes the single emitted value with first(). The class holds no
 * state; its only shared effect is LoadingManager, and every method pairs its show call with a
 * hide call. Request exceptions reach callers as failed Result values instead of being thrown.
 */
package com.peldavex.ai.compose.feature.shop.repository

import app.http2.i_2
import com.peldavex.ai.http.api.CommonPayTypeApi
import com.peldavex.ai.http.api.UserRechargeCategoryApi
import com.peldavex.ai.http.api.UserRechargeOrderDetailApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.PayOrder
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.channelFlow
import progress.ApiRequest

class ShopRepository {
    /**
     * Returns true only when the order-detail request completes without throwing and its reply is
     * non-null with isSuccess set. The Data inside is never read, so an exception, a null reply
     * and an unsuccessful reply all give false.
     */
    suspend fun isOrderPaid(
        orderSn: String
    ): Boolean {
        val request = ApiRequest(UserRechargeOrderDetailApi().setOrderSn(orderSn))
        val showLoading = true
        // Every path through the try sends exactly one Result, and first() returns that value and
        // cancels the flow, so the request runs once per call.
        return channelFlow<Result<HttpData<UserRechargeOrderDetailApi.Data>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.f(object : i_2<HttpData<UserRechargeOrderDetailApi.Data>>() {})
                if (response != null && response.isSuccess) {
                    send(Result.success(response))
                } else {
                    // A null reply yields a Throwable with a null message; otherwise the reply's
                    // msg becomes the error message.
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                // The finally block runs on success, failure and cancellation alike, so the loader
                // shown above is hidden once the request ends.
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first().isSuccess
    }

    /**
     * Follows the same steps as isOrderPaid, but returns the whole Result so the caller can read
     * either the pay type list or the failure.
     */
    suspend fun payTypes(): Result<HttpData<List<CommonPayTypeApi.Data>>> {
        val request = ApiRequest(CommonPayTypeApi())
        val showLoading = true
        return channelFlow<Result<HttpData<List<CommonPayTypeApi.Data>>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.f(object : i_2<HttpData<List<CommonPayTypeApi.Data>>>() {})
                if (response != null && response.isSuccess) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * type is passed to UserRechargeCategoryApi.setType as given, and the returned list arrives
     * wrapped in HttpData inside the Result.
     */
    suspend fun rechargeCategory(
        type: String,
    ): Result<HttpData<List<UserRechargeCategoryApi.Data>>> {
        val request = ApiRequest(UserRechargeCategoryApi().setType(type))
        val showLoading = true
        return channelFlow<Result<HttpData<List<UserRechargeCategoryApi.Data>>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.f(object : i_2<HttpData<List<UserRechargeCategoryApi.Data>>>() {})
                if (response != null && response.isSuccess) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * Sends productId and payType through RechargeCoinApi and returns the PayOrder reply, or the
     * failure, as a Result.
     */
    suspend fun rechargeCoin(
        productId: Int,
        payType: String
    ): Result<HttpData<PayOrder>> {
        val request = ApiRequest(RechargeCoinApi(productId, payType))
        val showLoading = true
        return channelFlow<Result<HttpData<PayOrder>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.f(object : i_2<HttpData<PayOrder>>() {})
                if (response != null && response.isSuccess) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * Identical to rechargeCoin except that the request is built from RechargeVipApi.
     */
    suspend fun rechargeVip(
        productId: Int,
        payType: String
    ): Result<HttpData<PayOrder>> {
        val request = ApiRequest(RechargeVipApi(productId, payType))
        val showLoading = true
        return channelFlow<Result<HttpData<PayOrder>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.f(object : i_2<HttpData<PayOrder>>() {})
                if (response != null && response.isSuccess) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }
}
