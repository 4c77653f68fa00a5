/*
 * Holds an SSE business error code with its message. Both constructors store the code and then,
 * for code 40001, mark the insufficient-balance store as pending. isTokenInvalid is true only for
 * codes -401, -402 and -403.
 */
package com.peldavex.ai.http.sse

import com.peldavex.ai.http.model.BalanceInsufficientStore
import app.exception.HttpException as BaseException

/**
 * SSE 链路返回的业务错误。
 *
 * 作用：
 * 1. 40001（余额不足）时调用 [BalanceInsufficientStore.markPending]。
 * 2. 把 code/message 存到异常里，调用方按需取；-401/-402/-403 视为 token 失效（见 [isTokenInvalid]）。
 */
class SseException : BaseException {
    val code: Int

    val isTokenInvalid: Boolean
        get() = code == CODE_TOKEN_INVALID_A || code == CODE_TOKEN_INVALID_B || code == CODE_TOKEN_INVALID_C

    /**
     * Building the exception has a side effect: SseException(40001, "x") sets the pending flag at
     * construction, even if the exception is never thrown.
     */
    constructor(code: Int, message: String) : super(message) {
        this.code = code
        notifyBalanceInsufficient(code)
    }

    constructor(code: Int, message: String, cause: Throwable) : super(message, cause) {
        this.code = code
        notifyBalanceInsufficient(code)
    }

    companion object {
        const val CODE_TOKEN_INVALID_A = -401
        const val CODE_TOKEN_INVALID_B = -402
        const val CODE_TOKEN_INVALID_C = -403

        // 余额不足时标记待处理；异常本身照常构造。
        private fun notifyBalanceInsufficient(code: Int) {
            if (code == 40001) {
                BalanceInsufficientStore.markPending()
            }
        }
    }
}
