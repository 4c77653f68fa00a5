/*
 * Function object with the (ShopData, Composer, Int) shape of a composable lambda. Each invoke
 * folds a change flag for data into dirty. Then, depending on composer.B, it either calls y_2.a
 * with the pager state and a ShopPagerPage built from every field plus data, or it calls
 * composer.u(). Fields are fixed at construction and only data varies per call; contentPadding is
 * wrapped in Dp.
 */
package com.peldavex.ai.compose.feature.shop.view

import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.pager.b
import androidx.compose.foundation.pager.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.peldavex.ai.compose.feature.shop.model.GoldCoinPlan
import com.peldavex.ai.compose.feature.shop.model.ShopData
import com.peldavex.ai.compose.feature.shop.model.VipPlan
import o0.f_2

internal class ShopPagerContent(
    private val pagerState: b,
    private val contentPadding: Float,
    private val isCompact: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val isVip: Boolean,
    private val title: String,
    private val subtitle: String,
    private val vipPlan: VipPlan?,
    private val vipPlans: List<VipPlan>,
    private val onVipPlanClick: (VipPlan) -> Unit,
    private val onRechargeClick: () -> Unit,
    private val onRestoreClick: () -> Unit,
    private val goldCoinPlan: GoldCoinPlan,
    private val onGoldCoinClick: (GoldCoinPlan) -> Unit,
    private val onBackClick: () -> Unit,
) : (ShopData, Composer, Int) -> Unit {
    override fun invoke(
        data: ShopData,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Compose change flags: record whether data differs from the last composition
        if (dirty and 0b0110 == 0) {
            // Runs only when neither bit 0b0010 nor bit 0b0100 is set, and bit 0b1000 picks M or l
            // for the check. Example: changed = 0 calls M(data), and dirty becomes 4 if that
            // returns true or 2 if it returns false.
            dirty = dirty or if (if (dirty and 0b1000 == 0) composer.M(data) else composer.l(data)) 0b0100 else 0b0010
        }

        // The second argument is false only when the bits 0b10011 of dirty equal exactly 0b10010.
        // For dirty = 2 the check is 2 != 18, so it passes true.
        if (composer
                .B(dirty and 0b0001, dirty and 0b10011 != 0b10010)
        ) {
            y_2.a(
                pagerState,
                t2_2.c,
                null,
                null,
                0,
                0.0f,
                null,
                null,
                false,
                null,
                null,
                null,
                f_2.c(
                    -1068446164,
                    ShopPagerPage(
                        Dp(contentPadding),
                        isCompact,
                        expandedState,
                        isVip,
                        title,
                        subtitle,
                        vipPlan,
                        data,
                        vipPlans,
                        onVipPlanClick,
                        onRechargeClick,
                        onRestoreClick,
                        goldCoinPlan,
                        onGoldCoinClick,
                        onBackClick,
                    ),
                    composer,
                ),
                composer,
                48,
                16380
            )
        } else {
            // This branch runs when B returns false, so no pager is emitted on this call.
            composer.u()
        }
    }
}
