/*
 * Stateless collector that shows each ShowToast asset effect it receives as a toast with that
 * effect's message.
 */
package com.peldavex.ai.compose.feature.shop.view

import asset.AssetEffect
import kotlinx.coroutines.flow.FlowCollector
import app.toast.ToastUtil

internal object AssetDetailMessageCollector : FlowCollector<AssetEffect> {
    override suspend fun emit(value: AssetEffect) {
        when (value) {
            is AssetEffect.ShowToast -> ToastUtil.show(value.message)
        }
    }
}
