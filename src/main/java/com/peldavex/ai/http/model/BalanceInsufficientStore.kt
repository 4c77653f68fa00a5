package com.peldavex.ai.http.model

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
}
