/*
 * Draws one page of the shop pager, chosen by page index: page 0 shows VipPlanPage with the VIP
 * plans, page 1 shows CoinRechargePage with the coin plans, and any other index draws nothing.
 * Both pages read and write the one dialogVisibleState, so a flag set from either page is seen by
 * both, and each page's action callback is gated on that flag.
 */
package com.peldavex.ai.compose.feature.shop.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.unit.Dp

import com.peldavex.ai.compose.feature.shop.model.GoldCoinPlan
import com.peldavex.ai.compose.feature.shop.model.ShopData
import com.peldavex.ai.compose.feature.shop.model.VipPlan

/**
 * HorizontalPager 单页内容：第 0 页为 VIP 页，第 1 页为金币页。
 */
class ShopPagerPage(
    private val contentPadding: Dp,
    private val showBanner: Boolean,
    private val dialogVisibleState: MutableState<Boolean>,
    private val isCompact: Boolean,
    private val title: String,
    private val description: String,
    private val vipPlan: VipPlan?,
    private val shopData: ShopData,
    private val planList: List<VipPlan>,
    private val onVipPlanSelected: (VipPlan) -> Unit,
    private val onVipPurchase: () -> Unit,
    private val onRestore: () -> Unit,
    private val goldCoinPlan: GoldCoinPlan,
    private val onGoldCoinSelected: (GoldCoinPlan) -> Unit,
    private val onClosePlan: () -> Unit,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * Called by the pager as its composable content function, so the composer is passed by hand;
     * the changed bitmask is not read, and each child receives 0.
     */
    override fun invoke(
        pager: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (page) {
            0 -> {
                // Each branch sits in its own replaceable group with a distinct key, so switching
                // pages replaces the slot contents instead of reusing the other page's state.
                composer.startReplaceableGroup(-279576463)
                VipPlanPage(
                    contentPadding,
                    showBanner,
                    dialogVisibleState.value,
                    composer.cache(composer.changed(dialogVisibleState)) {
                        { value: Boolean -> dialogVisibleState.value = value }
                    },
                    isCompact,
                    title,
                    description,
                    vipPlan,
                    shopData.vipPlans,
                    planList,
                    onVipPlanSelected,
                    composer.cache(composer.changed(dialogVisibleState) or composer.changed(onVipPurchase)) {
                        {
                            // Invoking this while the dialog flag is true does nothing. The cached
                            // lambda is rebuilt only when the state object or onVipPurchase
                            // changes, so it keeps its identity across recompositions.
                            if (!dialogVisibleState.value) {
                                onVipPurchase()
                            }
                        }
                    },
                    onRestore,
                    composer,
                    0,
                )
                composer.endReplaceableGroup()
            }
            1 -> {
                composer.startReplaceableGroup(-279541756)
                CoinRechargePage(
                    contentPadding,
                    showBanner,
                    dialogVisibleState.value,
                    composer.cache(composer.changed(dialogVisibleState)) {
                        { value: Boolean -> dialogVisibleState.value = value }
                    },
                    goldCoinPlan,
                    shopData.coinPlans,
                    onGoldCoinSelected,
                    composer.cache(composer.changed(dialogVisibleState) or composer.changed(onClosePlan)) {
                        {
                            // Same gate as the VIP page: onClosePlan runs only while the dialog
                            // flag is false.
                            if (!dialogVisibleState.value) {
                                onClosePlan()
                            }
                        }
                    },
                    onRestore,
                    composer,
                    0,
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // An empty group keeps the group structure balanced for page indices outside 0 and
                // 1.
                composer.startReplaceableGroup(-75015402)
                composer.endReplaceableGroup()
            }
        }
    }
}
