/*
 * Forwards each CaseMapAction unchanged to MapSetupViewModel.processIntent, so the view model can
 * be passed wherever an action callback is expected.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
import ai.feature.mvi.CaseMapAction

/** MapSetup 的 Intent 适配器 — 将普通函数转为 CaseMapAction 回调 */
class MapSetupIntentAdapter(
    private val receiver: MapSetupViewModel,
) : (CaseMapAction) -> Unit {
    override fun invoke(context: CaseMapAction) {
        receiver.processIntent(context)
    }
}
