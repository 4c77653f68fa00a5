/*
 * Routes each effect the view model emits into a SignResultCollector, which writes successful
 * sign-in rewards into the caller's state.
 */
package com.peldavex.ai.compose.feature.welfare.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.welfare.viewmodel.DailyBenefitViewModel

/** 收集签到 Effect */
internal suspend fun collectSignEffects(
    viewModel: DailyBenefitViewModel,
    signResult: MutableState<Pair<Int, Boolean>?>,
) {
    viewModel.effect.collect(SignResultCollector(signResult))
}
