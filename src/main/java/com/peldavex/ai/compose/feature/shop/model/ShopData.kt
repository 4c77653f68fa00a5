/*
 * Bundles the VIP and coin plan lists, both empty by default.
 */
package com.peldavex.ai.compose.feature.shop.model

data class ShopData(
    val vipPlans: List<VipPlan> = emptyList(),
    val coinPlans: List<GoldCoinPlan> = emptyList(),
)
