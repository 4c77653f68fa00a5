/*
 * Wraps payment calls (order status, pay channels, recharge tiers, and coin or VIP orders) as
 * suspend functions returning Result. Each builds an ApiExecutor bound to
 * LifecycleOwnerHolder.instance and runs it in a channelFlow moved to Dispatchers.IO, then takes
 * the first emitted Result. Null or unsuccessful responses become failures carrying the server
 * message, and thrown errors become failures too. The two order methods also show a loading
 * indicator for the request and turn a success with no PayOrder into a failure. The class keeps no
 * state of its own.
 */
package com.peldavex.ai.compose.feature.shop.repository

import app.http2.TypedHolder
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import com.peldavex.ai.http.api.CommonPayTypeApi
import com.peldavex.ai.http.api.RechargeCoinApi
import com.peldavex.ai.http.api.RechargeVipApi
import com.peldavex.ai.http.api.UserRechargeCategoryApi
import com.peldavex.ai.http.api.UserRechargeOrderDetailApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.PayOrder
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class ShopRepository2 {

    /**
     * 查询订单详情判断是否已支付。
     * 请求失败时视为未支付，返回 false。
     */
    suspend fun isOrderPaid(orderSn: String): Boolean {
        // A new executor is built for each call, so no request object is shared between calls.
        val request = ApiExecutor(LifecycleOwnerHolder.instance).apply {
            api(
                UserRechargeOrderDetailApi().also {
                    it.order_sn = orderSn
                }
            )
        }
        // flowOn(Dispatchers.IO) runs this block off the caller's dispatcher; first() suspends
        // until the single send and then cancels the channel flow.
        val result = channelFlow<Result<HttpData<UserRechargeOrderDetailApi.Data>>> {
            try {
                val data = request.execute(object : TypedHolder<HttpData<UserRechargeOrderDetailApi.Data>>() {})
                if (data != null && data.isSuccess()) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.getMsg())))
                }
            } catch (t: Throwable) {
                send(Result.failure(t))
            }
        }.flowOn(Dispatchers.IO).first()
        val data = result.getOrNull()
        // Failure, a null body or a null isPaid all read as false, so only an explicit true counts
        // as paid.
        return data?.data?.isPaid == true
    }

    /**
     * 拉取支付渠道列表，数据为空时返回空列表。
     */
    suspend fun loadPayTypes(): Result<List<CommonPayTypeApi.Data>> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance).apply {
            api(CommonPayTypeApi())
        }
        val result = channelFlow<Result<HttpData<List<CommonPayTypeApi.Data>>>> {
            try {
                val data = request.execute(object : TypedHolder<HttpData<List<CommonPayTypeApi.Data>>>() {})
                if (data != null && data.isSuccess()) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.getMsg())))
                }
            } catch (t: Throwable) {
                send(Result.failure(t))
            }
        }.flowOn(Dispatchers.IO).first()
        // A failure holds only its exception, so it is passed back as-is under the list result
        // type.
        if (!result.isSuccess) return result as Result<List<CommonPayTypeApi.Data>>
        val data = result.getOrNull() as HttpData<List<CommonPayTypeApi.Data>>
        // A success with null data still reports success, with an empty list, so callers tell a
        // failed load from an empty one by isSuccess.
        return Result.success(data.data ?: emptyList())
    }

    /**
     * 按类型拉取充值档位，数据为空时返回空列表。
     */
    suspend fun loadRechargeCategory(type: String): Result<List<UserRechargeCategoryApi.Data>> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance).apply {
            api(
                UserRechargeCategoryApi().also {
                    it.type = type
                }
            )
        }
        val result = channelFlow<Result<HttpData<List<UserRechargeCategoryApi.Data>>>> {
            try {
                val data = request.execute(object : TypedHolder<HttpData<List<UserRechargeCategoryApi.Data>>>() {})
                if (data != null && data.isSuccess()) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.getMsg())))
                }
            } catch (t: Throwable) {
                send(Result.failure(t))
            }
        }.flowOn(Dispatchers.IO).first()
        // Same shape as loadPayTypes: the failure passes through, and null data on success becomes
        // an empty list.
        if (!result.isSuccess) return result as Result<List<UserRechargeCategoryApi.Data>>
        val data = result.getOrNull() as HttpData<List<UserRechargeCategoryApi.Data>>
        return Result.success(data.data ?: emptyList())
    }

    /**
     * 充值金币下单，返回支付单。
     */
    suspend fun rechargeCoin(payType: Int, categoryId: String): Result<PayOrder> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance).apply {
            api(
                RechargeCoinApi().also {
                    it.category_id = categoryId
                    // The Int channel id is sent as its decimal string, e.g. 3 becomes "3".
                    it.pay_type = payType.toString()
                }
            )
        }
        val result = channelFlow<Result<HttpData<PayOrder>>> {
            // The indicator is shown inside the producer, so it runs on the IO dispatcher. The
            // finally block hides it even when first() cancels the flow after the send.
            LoadingManager.showDefault()
            try {
                val data = request.execute(object : TypedHolder<HttpData<PayOrder>>() {})
                if (data != null && data.isSuccess()) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.getMsg())))
                }
            } catch (t: Throwable) {
                send(Result.failure(t))
            } finally {
                LoadingManager.hide()
            }
        }.flowOn(Dispatchers.IO).first()
        if (!result.isSuccess) return result as Result<PayOrder>
        // runCatching turns a successful response with no PayOrder into a failure with the error
        // text, rather than returning a null order.
        return runCatching {
            val data = result.getOrNull() as HttpData<PayOrder>
            data.data ?: error("下单失败")
        }
    }

    /**
     * 充值 VIP 下单。
     */
    suspend fun rechargeVip(payType: Int, categoryId: String): Result<PayOrder> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance).apply {
            api(
                RechargeVipApi().also {
                    it.category_id = categoryId
                    it.pay_type = payType.toString()
                }
            )
        }
        val result = channelFlow<Result<HttpData<PayOrder>>> {
            // Same loading pairing as rechargeCoin: shown before the request and hidden in finally
            // on every exit.
            LoadingManager.showDefault()
            try {
                val data = request.execute(object : TypedHolder<HttpData<PayOrder>>() {})
                if (data != null && data.isSuccess()) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.getMsg())))
                }
            } catch (t: Throwable) {
                send(Result.failure(t))
            } finally {
                LoadingManager.hide()
            }
        }.flowOn(Dispatchers.IO).first()
        // As in rechargeCoin, a server failure passes through unchanged and a missing PayOrder
        // becomes a failure.
        if (!result.isSuccess) return result as Result<PayOrder>
        return runCatching {
            val data = result.getOrNull() as HttpData<PayOrder>
            data.data ?: error("下单失败")
        }
    }
}
