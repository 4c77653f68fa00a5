/*
 * Three one-shot payment actions: show a toast, open a pay URL for an order, or report a balance
 * payment with its VIP flag.
 */
package com.peldavex.ai.compose.feature.shop.viewModel

sealed interface PaymentIntent {
    /** 弹 Toast */
    data class Toast2(val message: String) : PaymentIntent

    /** 打开支付链接 */
    data class OpenPayUrl(
        val url: String,
        val orderSn: String,
    ) : PaymentIntent

    /** 余额支付成功 */
    data class BalancePaid(
        val isVip: Boolean,
    ) : PaymentIntent
}
