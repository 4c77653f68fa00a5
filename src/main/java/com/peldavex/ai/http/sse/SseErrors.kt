/*
 * Turns an SSE error code into an exception. Code 40001 marks the insufficient-balance store as
 * pending and returns an AppException with an empty message. Any other code returns an
 * SseException that keeps the code and message.
 */
package com.peldavex.ai.http.sse

import com.google.gson.GsonBuilder
import com.peldavex.ai.http.model.BalanceInsufficientStore
import exception.AppException
import app.exception.HttpException as BaseException

/**
 * SSE 错误码 → 异常工厂。
 *
 *  - 40001（余额不足）：调用 [BalanceInsufficientStore.markPending]，返回空消息的 [AppException]。
 *  - 其它：统一 [SseException]。
 */
object SseErrors {

    const val DEFAULT_CODE = 0

    private val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()

    fun createError(code: Int, message: String): BaseException = when (code) {
        40001 -> {
            BalanceInsufficientStore.markPending()
            AppException("")
        }
        else -> SseException(code, message)
    }

    /**
     * 现在为空实现。
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkMessage(message: String) {
    }
}
