/*
 * Routes one untyped callback value to CaseViewModel as an intent, with the intent kind picked by
 * the type code fixed at construction.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseIntent
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel

/** CaseViewModel 回调适配器 */
class CaseViewModelCallback(
    private val type: Int,
    private val viewModel: CaseViewModel,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Type 0 needs a String record id and any other code needs an Int tab. A value of the
        // wrong class makes the cast throw ClassCastException.
        when (type) {
            0 -> {
                var recordId = p1 as String
                viewModel.handleIntent(CaseIntent.ToggleSelect(recordId))
            }
            else -> {
                var tab = p1 as Int
                viewModel.handleIntent(CaseIntent.SelectTab(tab))
            }
        }
    }
}
