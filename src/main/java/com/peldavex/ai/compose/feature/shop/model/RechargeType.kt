package com.peldavex.ai.compose.feature.shop.model

/**
 * 充值类型
 */
object RechargeType {
    /** 金币充值 */
    const val COIN = "1"
    /** VIP 充值 */
    const val VIP = "2"
}
