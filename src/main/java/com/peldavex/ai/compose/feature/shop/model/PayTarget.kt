/*
 * Describes what is being paid for; isVip is true only when kind equals RechargeType.VIP.
 */
package com.peldavex.ai.compose.feature.shop.model

data class PayTarget(
    val categoryId: String,
    val kind: String,          // RechargeType.COIN 或 RechargeType.VIP
    val amount: String,
    val subtitle: String,
    val successSubtitle: String,
) {
    val isVip: Boolean get() = kind == RechargeType.VIP
}
