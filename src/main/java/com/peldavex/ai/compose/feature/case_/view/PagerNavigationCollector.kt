/*
 * Handles map effects against one pager: it toasts messages, and on a map-setup request it jumps
 * without animation to page 2.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.pager.PagerState
import ai.feature.mvi.CaseMapEffect
import kotlinx.coroutines.flow.FlowCollector
import app.toast.ToastUtil

internal class PagerNavigationCollector(
    private val pagerState: PagerState
) : FlowCollector<CaseMapEffect> {
    override suspend fun emit(value: CaseMapEffect) {
        when (value) {
            is CaseMapEffect.ShowToast -> ToastUtil.show(value.message)
            // Page 2 is step 3 in goToStep terms, the page that loadMapsOnPageSettled waits for.
            CaseMapEffect.NavigateToMapSetup -> pagerState.scrollToPage(2)
        }
    }
}
