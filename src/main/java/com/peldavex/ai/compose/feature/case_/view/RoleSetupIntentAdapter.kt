/*
 * Forwards each RoleAction unchanged to RoleSetupViewModel.processIntent, so the view model can be
 * passed wherever an action callback is expected.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel
import ai.feature.mvi.RoleAction

/** RoleSetup 的 Intent 适配器 — 将普通函数转为 RoleAction 回调 */
class RoleSetupIntentAdapter(
    private val receiver: RoleSetupViewModel,
) : (RoleAction) -> Unit {
    override fun invoke(context: RoleAction) {
        receiver.processIntent(context)
    }
}
