/*
 * Stateless collector that shows each ShowToast notice's message as a toast; as an object, one
 * instance serves every collection.
 */
package com.peldavex.ai.compose.feature.mine.view

import app.screen.Notice
import app.toast.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal object RealNameAuthResultCollector : FlowCollector<Notice> {
    override suspend fun emit(value: Notice) {
        when (value) {
            is Notice.ShowToast -> ToastUtil.show(value.message)
        }
    }
}
