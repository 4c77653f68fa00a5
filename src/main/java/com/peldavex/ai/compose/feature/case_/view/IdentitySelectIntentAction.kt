/*
 * Adapts an IdentitySelectViewModel into an intent callback. Each IdentityIntent goes unchanged to
 * processIntent, so UI code can send intents without holding the view model.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel
import ai.feature.mvi.DetectiveIdentityContract

class IdentitySelectIntentAction(private val receiver: IdentitySelectViewModel) : (DetectiveIdentityContract.IdentityIntent) -> Unit {
    override operator fun invoke(p1: DetectiveIdentityContract.IdentityIntent) {
        receiver.processIntent(p1)
    }
}
