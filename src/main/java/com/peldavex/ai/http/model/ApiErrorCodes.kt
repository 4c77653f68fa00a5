package com.peldavex.ai.http.model

/**
 * 与服务端对齐的业务错误码。
 */
object ApiErrorCodes {
    /** 余额不足 */
    const val BALANCE_INSUFFICIENT = 40001

    /** 命中敏感词 */
    const val BANNED_WORD = 50001
}
