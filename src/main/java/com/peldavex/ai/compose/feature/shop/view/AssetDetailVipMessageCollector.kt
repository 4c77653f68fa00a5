/*
 * Stateless collector for VIP records effects that shows each ShowToast effect as a toast with its
 * message, just as AssetDetailMessageCollector does.
 */
package com.peldavex.ai.compose.feature.shop.view

import asset.AssetEffect
import kotlinx.coroutines.flow.FlowCollector
import app.toast.ToastUtil

internal object AssetDetailVipMessageCollector : FlowCollector<AssetEffect> {
    override suspend fun emit(value: AssetEffect) {
        when (value) {
            is AssetEffect.ShowToast -> ToastUtil.show(value.message)
        }
    }
}
