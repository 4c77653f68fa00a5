package com.peldavex.ai.http.model

import com.peldavex.ai.compose.feature.shop.repository.ShopRepository2
import com.peldavex.ai.http.api.UserRechargeCategoryApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 余额不足（[ApiErrorCodes.BALANCE_INSUFFICIENT]）的待处理标记，可订阅 [pending]。
 */
object BalanceInsufficientStore {
    private val _pending = MutableStateFlow(false)
    val pending = _pending.asStateFlow()

    /**
     * Marking again while already pending emits nothing new, as StateFlow drops equal values.
     */
    fun markPending() {
        _pending.value = true
    }

    fun clearPending() {
        _pending.value = false
    }

    /** The insufficient-coin prompt's name for [pending]: shown while the shortfall waits (see [dismiss]). */
    val dialogVisible get() = pending

    /** The prompt's close: the same as [clearPending]. */
    fun dismiss() = clearPending()

    private val _plans = MutableStateFlow<List<UserRechargeCategoryApi.Data>>(emptyList())

    /** The coin recharge plans as last loaded by [refreshPlans]. */
    val plans = _plans.asStateFlow()

    /** Loads the coin recharge plans (recharge category "1") again; a failed load keeps the last ones. */
    suspend fun refreshPlans() {
        ShopRepository2().loadRechargeCategory("1").onSuccess { _plans.value = it }
    }
}
