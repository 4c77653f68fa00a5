/*
 * Groups an order number, a success subtitle and a VIP flag for a browser payment.
 */
package com.peldavex.ai.compose.feature.shop.viewModel

data class PendingBrowserPay(
    val orderSn: String,
    val successSubtitle: String,
    val isVip: Boolean,
)
